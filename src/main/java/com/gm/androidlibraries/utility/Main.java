/*
 * Scratch utilities run from main, which only calls the flag-folder listing; the other private
 * methods try out date parsing with time zone shifts, DatePlus formatting, splitting a
 * constructor-call string into quoted fields, and renaming files. The formatters are shared static
 * fields with no time zone set, so they parse and print in the JVM default zone.
 */
package com.gm.androidlibraries.utility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Main {
    private static SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss",Locale.US);
    /**
     * For 11 June at 16:00 these print 11/06 and 16:00h; the h is a quoted literal.
     */
    private static SimpleDateFormat FORMATTER_DIA = new SimpleDateFormat("dd/MM",Locale.US);
    private static SimpleDateFormat FORMATTER_HORA = new SimpleDateFormat("HH:mm'h'",Locale.US);

    public static void main(String[] args) {
        recorreFicherosYLlenaHasMap();
    }

    private static void pruebaCalendar() {
        try {
            String fecha = "2010-06-11 16:00:00";
            Date fechaParse = FORMATTER.parse(fecha);
            Calendar calendarSpain =
                    Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid"));
            System.out.println("GMT SPAIN: "+calendarSpain.get(Calendar.ZONE_OFFSET));
            System.out.println("Fecha España Formateada: " + FORMATTER.format(fechaParse));
            Calendar calendarPartido = Calendar.getInstance();
            calendarPartido.setTime(fechaParse);
            // ZONE_OFFSET is the raw offset without daylight saving, 3600000 ms for Madrid, so
            // subtracting it turns 16:00 into 15:00.
            calendarPartido.add(Calendar.MILLISECOND,(calendarSpain.get(Calendar.ZONE_OFFSET)*-1));
            System.out.println("Fecha PARTIDO GMT Formateada: " + FORMATTER.format(calendarPartido.getTime()));
            Calendar calendarNY =
                    Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
            System.out.println("GMT NY: " + calendarNY.get(Calendar.ZONE_OFFSET));
            System.out.println("Fecha NY Formateada: " + FORMATTER.format(calendarNY.getTime()));
            // New York's raw offset is -18000000 ms, so adding it moves 15:00 to 10:00.
            calendarPartido.add(Calendar.MILLISECOND,calendarNY.get(Calendar.ZONE_OFFSET));
            System.out.println("Fecha PARTIDO NY Formateada: " + FORMATTER.format(calendarPartido.getTime()));
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static void pruebaFecha() {
        DatePlus hoy = new DatePlus();
        System.out.println(hoy.obtenerCadena("EEE, MMM d"));
    }

    private static void pruebaSplit() {
        String chain = "arrayProgramas496.push(new Programa(\"Alerta Cobra\", \"Por su propia cuenta (II) / Al final de la juventud / La mala madre\", \"1273737600\", \"1273748400\", \"1\", \"0\", \"\", \"10:00\", \"0\", \"/elmundo/television/fichas_programas/programa.html?p=58973&e=11188830-496\"))";
        // 9 is the length of "Programa(", so the cut starts at the first value's opening quote;
        // the end cut drops the last quote and both closing parentheses.
        int indiceIni = chain.lastIndexOf("Programa(")+9;
        int indiceFin= chain.lastIndexOf(")")-2;
        // Splitting on quote-comma leaves each field with its opening quote, after the first also
        // a leading space; the sample gives 10 fields.
        String[] campos = chain.substring(indiceIni,indiceFin).split("\",");
        System.out.println("Numero Atributos: " + campos.length);
        for (int i=0; i<campos.length; i++) {
            System.out.println(i+"). " +campos[i]);
        }
    }

    private static void recorreFicherosYLlenaHasMap() {
        // Each %@ is filled in turn by replaceFirst, so es.png prints mapResourcesStatic.put("es",
        // R.drawable.es);.
        String modelo = "mapResourcesStatic.put(\""+"%@"+"\", R.drawable."+"%@"+");";
        File f = new File("/home/usuario/Escritorio/banderas/banderas");
        if(f.exists() && f.isDirectory()) {
            for(String ficherosBanderas: f.list()) {
                // A name without a dot makes indexOf return -1 and substring throw.
                String nombre = ficherosBanderas.substring(0,ficherosBanderas.indexOf("."));
                System.out.println(modelo.replaceFirst("%@",nombre).replaceFirst("%@",nombre));
            }
        }
        else {
            System.out.println("Error: /home/usuario/Escritorio/banderas/banderas no existe o no corresponde a un directorio");
        }

    }

    private static void renameFicherosYLlenaHasMap() {
        File f = new File("/home/usuario/Escritorio/banderas/banderas");
        if(f.exists() && f.isDirectory()) {
            for(File file: f.listFiles()) {
                // es.png becomes flag_es.png; a second run adds the prefix again.
                file.renameTo(new File(file.getParent()+"/flag_"+file.getName()));
            }
        }
        else {
            System.out.println("Error: /home/usuario/Escritorio/banderas/banderas no existe o no corresponde a un directorio");
        }

    }
}
