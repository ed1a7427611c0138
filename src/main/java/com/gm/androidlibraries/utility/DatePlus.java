package com.gm.androidlibraries.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Esta clase proporciona metodos para obtener, editar y modificar fechas Los
 * valores se calculan basandose en los de la clase GregorianCalendar
 */
public class DatePlus extends GregorianCalendar {

	/**
	 * Field names for get, set, incrementar and related methods. obtenerEnteroCampo matches them
	 * ignoring case, but the month shift in get and set happens only for the exact text "Mes".
	 */
	public final static String DIA = "Dia";
	public final static String MES = "Mes";
	public final static String ANYO = "Anyo";
	public final static String HORA = "Hora";
	public final static String MINUTO = "Minuto";
	public final static String SEGUNDO = "Segundo";
	public final static String MILISEGUNDO = "Milisegundo";

	/**
	 * Nombre de los meses en Castellano
	 */
	public final static String[] textMonth_Spanish = { "Enero", "Febrero",
			"Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre",
			"Octubre", "Noviembre", "Diciembre" };

	/**
	 * Nombre de los meses en Ingles
	 */
	public final static String[] textMonth_English = { "January", "February",
			"March", "April", "May", "June", "July", "August", "September",
			"October", "November", "December" };

	/**
	 * Nombre de los dias en Castellano
	 */
	public final static String[] textDay_Spanish = { "Domingo", "Lunes",
			"Martes", "Miércoles", "Jueves", "Viernes", "Sabado" };
	/**
	 * Nombre de los dias en Ingles
	 */
	public final static String[] textDay_English = { "Sunday", "Monday",
			"Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

	/**
	 * When false, the time fields are zeroed, comparisons ignore the time and obtenerCadena prints
	 * only the date.
	 */
	private boolean tieneHora;

	/**
	 * Fecha actual del sistema sin hora
	 */
	public DatePlus() {
		// Today at 00:00:00.000 in the default time zone.
		this(false);
	}

	/**
	 * Construye una fecha a partir del valor en milisegundos indicado
	 * 
	 * @param milliseconds
	 *            Valor en milisegundos
	 */
	public DatePlus(long milliseconds) {
		this(milliseconds, true);
	}

	/**
	 * Construye una fecha a partir del valor en milisegundos indicado
	 * 
	 * @param milliseconds
	 *            Valor en milisegundos
	 * @param conHora
	 *            Boolean que indica si tiene hora
	 */
	public DatePlus(long milliseconds, boolean conHora) {
		this(milliseconds, conHora, null);
	}

	/**
	 * Construye una fecha a partir del valor en milisegundos indicado
	 * 
	 * @param milliseconds
	 *            Valor en milisegundos
	 * @param conHora
	 *            Boolean que indica si tiene hora
	 * @param timeZone
	 *            TimeZone de la fecha. Por defecto el de su pais
	 */
	public DatePlus(long milliseconds, boolean conHora, String timeZone) {
		// The instant is set before setTieneHora and the time zone after it, so a date without
		// time is cut to midnight in the default zone, not in timeZone. An unknown zone ID gives
		// GMT.
		super.setTimeInMillis(milliseconds);
		setTieneHora(conHora);
		if (timeZone != null)
			super.setTimeZone(TimeZone.getTimeZone(timeZone));
	}

	/**
	 * Construye una fecha a partir de una cadena. El formato de la cadena
	 * debera ser yyyy-MM-dd HH:mm:ss
	 * 
	 * @param fecha
	 *            Cadena
	 * @throws Exception
	 *             Excepcion
	 */
	public DatePlus(String fecha) throws Exception {
		this(fecha, null);
	}

	/**
	 * Construye una fecha a partir de una cadena de fecha y otra de hora. El
	 * formato de la cadena de fecha deberá ser yyyy-MM-dd y el de la hora
	 * HH:mm:ss o HH-mm-ss
	 * 
	 * @param lDate
	 *            Cadena de fecha
	 * @param lTime
	 *            Cadena de hora
	 * @throws Exception
	 *             Excepcion
	 */
	public DatePlus(String lDate, String lTime) throws Exception {
		// Starts from today at midnight, so milliseconds stay 0 and only the parsed fields change.
		this(false);
		// With no separate time, text from index 11 is taken as the time, e.g. "yyyy-MM-dd
		// HH:mm:ss" yields "HH:mm:ss". A date of 11 characters or fewer keeps midnight.
		if (lTime == null && lDate.length() > 11)
			lTime = lDate.substring(11).trim();
		updateFecha(lDate);
		updateHora(lTime);
	}

	/**
	 * Construye una fecha a partir de un objeto Date.
	 * 
	 * @param fecha
	 *            Objeto de tipo Date
	 */
	public DatePlus(Date fecha) {
		this(fecha.getTime());
	}

	/**
	 * Fecha actual del sistema
	 * 
	 * @param conHora
	 *            , valor boolean que indica si queremos saber la fecha de hoy
	 *            con hora
	 */
	public DatePlus(boolean conHora) {
		this(new GregorianCalendar().getTimeInMillis(), conHora);
	}

	public static Date convertDateToLocalePhone(String pDate,
			SimpleDateFormat pSimpleDateFormat, String pCodigoPaisBBDD)
			throws ParseException {
		Date lResultadoDate = pSimpleDateFormat.parse(pDate);

		System.out.println("Fecha en PAIS FUENTE: "
				+ pSimpleDateFormat.format(lResultadoDate));

		// Offsets are read from Calendars set to the parsed date, so daylight saving is judged for
		// that date. An unknown pCodigoPaisBBDD gives GMT.
		Calendar lCalendarPaisFuente = Calendar.getInstance(TimeZone
				.getTimeZone(pCodigoPaisBBDD));
		lCalendarPaisFuente.setTime(lResultadoDate);

		System.out.println("GMT PAIS FUENTE: "
				+ (lCalendarPaisFuente.get(Calendar.ZONE_OFFSET) + lCalendarPaisFuente
						.get(Calendar.DST_OFFSET)));

		Calendar lCalendarPhone = Calendar.getInstance();
		lCalendarPhone.setTime(lResultadoDate);

		System.out.println("GMT PHONE: "
				+ (lCalendarPhone.get(Calendar.ZONE_OFFSET) + lCalendarPhone
						.get(Calendar.DST_OFFSET)));

		Calendar lCalendarFuenteGMT = Calendar.getInstance(TimeZone
				.getTimeZone("GMT"));

		// E.g. a source zone at +1 h and a phone at +2 h shift the parsed time by -3,600,000 +
		// 7,200,000 = +3,600,000 ms.
		lCalendarFuenteGMT.setTime(lResultadoDate);

		// Obtengo la fecha en 0 GMT
		lCalendarFuenteGMT.add(
				Calendar.MILLISECOND,
				(lCalendarPaisFuente.get(Calendar.ZONE_OFFSET) + lCalendarPaisFuente
						.get(Calendar.DST_OFFSET)) * -1);

		System.out
				.println("Fecha en GMT: "
						+ pSimpleDateFormat.format(lCalendarFuenteGMT.getTime()));

		// Converso la fecha de 0 GMT a la hora del Pais del Telefono
		lCalendarFuenteGMT.add(Calendar.MILLISECOND,
				(lCalendarPhone.get(Calendar.ZONE_OFFSET) + lCalendarPhone
						.get(Calendar.DST_OFFSET)));

		System.out.println("Fecha en Pais Telefeno: "
				+ pSimpleDateFormat.format(lCalendarFuenteGMT.getTime()));

		lResultadoDate = lCalendarFuenteGMT.getTime();
		return lResultadoDate;
	}

	/**
	 * Normaliza el identificador del campo indicado
	 * 
	 * @param campo
	 *            Identificador del campo
	 * @return Identificador normalizado del campo, o null si no es valido
	 */
	public static String formatearCadenaCampo(String campo) {
		// Unknown names give null, and so does MILISEGUNDO, which obtenerCadenaCampo does not map.
		return obtenerCadenaCampo(obtenerEnteroCampo(campo));
	}

	/**
	 * Fecha a partir de la cadena indicada, o la fecha actual del sistema si la
	 * cadena es nula o vacia
	 * 
	 * @param fecha
	 *            Cadena con la fecha en formato yyyy-mm-dd
	 * @return Objeto Date
	 * @throws Exception
	 *             Excepcion
	 */
	public static Date getDate(String fecha) throws Exception {
		DatePlus fechaDatePlus;
		// Null or "" gives today at midnight. Anything else must start with yyyy-MM-dd and may
		// carry HH:mm:ss from index 11.
		if (fecha == null || fecha.equals(""))
			fechaDatePlus = new DatePlus();
		else
			fechaDatePlus = new DatePlus(fecha);
		return fechaDatePlus.getTime();
	}

	/**
	 * Obtiene el identificador de un campo a partir del valor entero del campo
	 * 
	 * @param campo
	 *            Identificador del campo de tipo entero
	 * @return Identificador de tipo cadena
	 */
	public static String obtenerCadenaCampo(int campo) {
		// Null for any other field, MILLISECOND included.
		String cadenaCampo = null;
		switch (campo) {
		case Calendar.DATE:
			cadenaCampo = DIA;
			break;
		case Calendar.MONTH:
			cadenaCampo = MES;
			break;
		case Calendar.YEAR:
			cadenaCampo = ANYO;
			break;
		case Calendar.HOUR_OF_DAY:
			cadenaCampo = HORA;
			break;
		case Calendar.MINUTE:
			cadenaCampo = MINUTO;
			break;
		case Calendar.SECOND:
			cadenaCampo = SEGUNDO;
			break;
		}
		return cadenaCampo;
	}

	/**
	 * Fecha actual del sistema como cadena
	 * 
	 * @return Fecha de Hoy como una cadena de formato yyyy-MM-dd
	 */
	public static String obtenerCadenaFechaActual() {
		return obtenerCadenaFechaActual(false);
	}

	/**
	 * Fecha actual del sistema como cadena
	 * 
	 * @param conHora
	 *            Boolean que indica si se quiere o no la hora del sistema
	 * @return Fecha de Hoy como una cadena de formato yyyy-MM-dd o
	 *         yyyy-MM-dd HH:mm:ss
	 */
	public static String obtenerCadenaFechaActual(boolean conHora) {
		DatePlus fecha = new DatePlus(conHora);
		return fecha.obtenerCadena();
	}

	/**
	 * Obtiene el identificador de un campo a partir de su valor alfanumerico
	 * 
	 * @param campo
	 *            Identificador del campo de tipo cadena
	 * @return Identificador de tipo entero
	 */
	public static int obtenerEnteroCampo(String campo) {
		// -1 stays for unknown names, and the Calendar get and set calls that receive it throw.
		int enteroCampo = -1;

		// "Annio" is accepted as another spelling of ANYO.
		if ("Annio".equalsIgnoreCase(campo))
			campo = ANYO;

		if (DIA.equalsIgnoreCase(campo))
			enteroCampo = Calendar.DATE;
		else if (MES.equalsIgnoreCase(campo))
			enteroCampo = Calendar.MONTH;
		else if (ANYO.equalsIgnoreCase(campo))
			enteroCampo = Calendar.YEAR;
		else if (HORA.equalsIgnoreCase(campo))
			enteroCampo = Calendar.HOUR_OF_DAY;
		else if (MINUTO.equalsIgnoreCase(campo))
			enteroCampo = Calendar.MINUTE;
		else if (SEGUNDO.equalsIgnoreCase(campo))
			enteroCampo = Calendar.SECOND;
		else if (MILISEGUNDO.equalsIgnoreCase(campo))
			enteroCampo = Calendar.MILLISECOND;

		return enteroCampo;
	}

	/**
	 * Fecha actual del sistema en milisegundos
	 * 
	 * @return Valor en milisegundos
	 */
	public static long obtenerTiempoFechaActual() {
		DatePlus fecha = new DatePlus();
		return fecha.getTimeInMillis();
	}

	/**
	 * Actualiza la fecha a partir de la cadena indicada
	 * 
	 * @param fecha
	 *            Cadena de fecha en formato yyyy-MM-dd
	 * @throws Exception
	 *             Excepcion
	 */
	private void updateFecha(String fecha) throws Exception {
		if (fecha == null)
			throw new Exception("La fecha recibida es nula");
		if (fecha.length() < 10)
			throw new Exception(
					"La fecha recibida tiene una longitud menor a 10 caracteres");
		// Only the length and the '-' at indexes 4 and 7 are checked here. Digits are checked by
		// parseInt, and values such as day 32 roll over because the calendar is lenient.
		if (!"-".equals(fecha.substring(4, 5))
				|| !"-".equals(fecha.substring(7, 8)))
			throw new Exception("Los separadores de la fecha son incorrectos");
		set(ANYO, Integer.parseInt(fecha.substring(0, 4)));
		set(MES, Integer.parseInt(fecha.substring(5, 7)));
		set(DIA, Integer.parseInt(fecha.substring(8, 10)));
	}

	/**
	 * Actualiza la hora a partir de la cadena indicada
	 * 
	 * @param tiempo
	 *            Cadena de tiempo en formato hh:mm:ss
	 * @throws Exception
	 *             Excepcion
	 */
	private void updateHora(String tiempo) throws Exception {
		if (tiempo == null)
			return;
		// Both separators must be '-' or both ':'. Text shorter than 8 characters throws
		// StringIndexOutOfBoundsException.
		if (!(("-".equals(tiempo.substring(2, 3)) && "-".equals(tiempo
				.substring(5, 6))) || (":".equals(tiempo.substring(2, 3)) && ":"
				.equals(tiempo.substring(5, 6))))) {
			throw new Exception("Los separadores de la hora son incorrectos");
		}
		set(HORA, Integer.parseInt(tiempo.substring(0, 2)));
		set(MINUTO, Integer.parseInt(tiempo.substring(3, 5)));
		set(SEGUNDO, Integer.parseInt(tiempo.substring(6, 8)));
		setTieneHora(true);
	}

	/**
	 * Obtiene una copia de la fecha
	 * 
	 * @return Objeto tipo DatePlus con la copia de la fecha
	 */
	public DatePlus copiarFecha() {
		// Same instant and tieneHora, but the copy gets the default time zone, not this one.
		return new DatePlus(super.getTimeInMillis(), tieneHora);
	}

	/**
	 * Decrementa en 1 el valor del campo a partir de su identificador
	 * 
	 * @param campo
	 *            Identificador del campo
	 */
	public void decrementar(String campo) {
		decrementar(campo, 1);
	}

	/**
	 * Decrementa el valor del campo en la cantidad indicada
	 * 
	 * @param campo
	 *            Identificador del campo
	 * @param incremento
	 *            Decremento a realizar en el campo
	 */
	public void decrementar(String campo, int incremento) {
		// Uses set rather than add, and the lenient calendar normalizes on the next read, e.g. day
		// 1 minus 1 becomes the last day of the previous month.
		int tipoCampo = obtenerEnteroCampo(campo);
		int valor = super.get(tipoCampo);
		super.set(tipoCampo, valor - incremento);
	}

	public boolean esFechaCorrecta() {
		return esIgual(copiarFecha());
	}

	/**
	 * Indica si la fecha del objeto es igual que la del objeto pasado
	 * 
	 * @param fechaJ
	 * @return
	 */
	public boolean esIgual(DatePlus fechaJ) {
		// Milliseconds never count. Hours, minutes and seconds count only when both dates have
		// time, and each object's fields are read in its own time zone.
		boolean igual = true;

		if (get(ANYO) != fechaJ.get(ANYO) || get(MES) != fechaJ.get(MES)
				|| get(DIA) != fechaJ.get(DIA)) {
			igual = false;
		} else {
			if (tieneHora && fechaJ.tieneHora) {
				if (get(HORA) != fechaJ.get(HORA)
						|| get(MINUTO) != fechaJ.get(MINUTO)
						|| get(SEGUNDO) != fechaJ.get(SEGUNDO)) {
					igual = false;
				}
			}
		}

		return igual;
	}

	/**
	 * Indica si la fecha del objeto es mayor a la del objeto pasado
	 * 
	 * @param fechaJ
	 * @return
	 */
	public boolean esMayor(DatePlus fechaJ) {
		// Compares field by field from the year down. Once the days match, a date without time is
		// never greater. Unlike esIgual, milliseconds count when both have time.
		boolean mayor = false;

		if (get(ANYO) > fechaJ.get(ANYO)) {
			mayor = true;
		} else if (get(ANYO) == fechaJ.get(ANYO)) {
			if (get(DatePlus.MES) > fechaJ.get(MES)) {
				mayor = true;
			} else if (get(MES) == fechaJ.get(MES)) {
				if (get(DIA) > fechaJ.get(DIA)) {
					mayor = true;
				} else if (get(DIA) == fechaJ.get(DIA)) {
					if (tieneHora && fechaJ.tieneHora) {
						if (get(HORA) > fechaJ.get(HORA)) {
							mayor = true;
						} else if (get(HORA) == fechaJ.get(HORA)) {
							if (get(MINUTO) > fechaJ.get(MINUTO)) {
								mayor = true;
							} else if (get(MINUTO) == fechaJ.get(MINUTO)) {
								if (get(SEGUNDO) > fechaJ.get(SEGUNDO)) {
									mayor = true;
								} else if (get(SEGUNDO) == fechaJ.get(SEGUNDO)) {
									if (get(MILISEGUNDO) > fechaJ
											.get(MILISEGUNDO)) {
										mayor = true;
									}
								}
							}
						}
					}
				}
			}
		}

		return mayor;
	}

	/**
	 * Indica si la fecha del objeto es menor a la del objeto pasado
	 * 
	 * @param fechaJ
	 * @return
	 */
	public boolean esMenor(DatePlus fechaJ) {
		return fechaJ.esMayor(this);
	}

	/**
	 * Obtiene el valor correspondiente al campo indicado. Para el campo MES se
	 * obtiene el numero del mes que corresponda
	 * 
	 * @param campo
	 *            Identificador del campo
	 * @return Valor del campo
	 */
	public int get(String campo) {
		// MES comes back 1-12; every other field is returned as Calendar holds it.
		int valor = super.get(obtenerEnteroCampo(campo));
		if (MES.equals(campo)) {
			valor++;
		}
		return valor;
	}

	/**
	 * Obtiene el valor correspondiente al campo indicado con un formato
	 * adecuado. Los valores de menos de 10 se ven reflejados con un cero
	 * anterior, ejemplo: "02"
	 * 
	 * @param campo
	 *            Identificador del campo
	 * @return Valor en forma de cadena del campo
	 */
	public String getCadenaCampo(String campo) {
		int valor = get(campo);
		String cadenaRetorno = String.valueOf(valor);
		// Pads to two digits, e.g. month 3 gives "03". ANYO and MILISEGUNDO are never padded.
		if ((MES.equals(campo) || DIA.equals(campo) || HORA.equals(campo)
				|| MINUTO.equals(campo) || SEGUNDO.equals(campo)) && valor < 10)
			cadenaRetorno = "0" + valor;
		return cadenaRetorno;
	}

	public DatePlus getDateWithOffset(int GMT, int GMT_DST, boolean posOffSet) {
		// GMT counts hours and GMT_DST counts minutes: 5 and 30 give 18,000,000 + 1,800,000 =
		// 19,800,000 ms.
		int lIntGMTDST = (3600000 * GMT) + (60000 * GMT_DST);
		return getDateWithOffset(lIntGMTDST, posOffSet);
	}

	public DatePlus getDateWithOffset(int offset, boolean posOffSet) {
		// Only the raw offset of this zone is subtracted; daylight saving is not counted. E.g. an
		// offset of 7,200,000 from a zone at 3,600,000 gives +3,600 s, or -3,600 s when posOffSet
		// is false.
		int differenceTimeZone = offset
				- this.getTimeZone().getRawOffset();
		differenceTimeZone = posOffSet ? differenceTimeZone : -differenceTimeZone;
		// The result always has time and the default time zone, whatever this object has.
		DatePlus fecha = new DatePlus(this.getTime());
		fecha.incrementar(SEGUNDO, differenceTimeZone/1000);
		return fecha;
	}
	
	public DatePlus getDateWithOffset(String timeZone, boolean posOffSet) {
		// An unknown zone ID gives GMT, i.e. a raw offset of 0.
		return getDateWithOffset(TimeZone.getTimeZone(timeZone).getRawOffset(),
				posOffSet);
	}

	/**
	 * Incrementa en 1 el valor del campo a partir de su identificador
	 * 
	 * @param campo
	 *            Identificador del campo
	 */
	public void incrementar(String campo) {
		incrementar(campo, 1);
	}

	/**
	 * Incrementa el valor del campo en la cantidad indicada
	 * 
	 * @param campo
	 *            Identificador del campo
	 * @param incremento
	 *            Incremento a realizar en el campo
	 */
	public void incrementar(String campo, int incremento) {
		// Same lenient set as decrementar, e.g. month 12 plus 1 becomes January of the next year.
		int tipoCampo = obtenerEnteroCampo(campo);
		int valor = super.get(tipoCampo);
		super.set(tipoCampo, valor + incremento);
	}

	public void inicializar(String campo) {
		// Keeps the field's value and resets every smaller field, so inicializar(DIA) moves to the
		// start of that day.
		inicializar(campo, get(campo));
	}

	/**
	 * campo must be ANYO, MES, DIA, HORA, MINUTO or SEGUNDO; the recursion stops at SEGUNDO. MES
	 * and DIA reset to 1 and the rest to 0, while milliseconds are left as they are. E.g.
	 * inicializar(MES, 3) gives March 1 at 00:00:00.
	 */
	public void inicializar(String campo, int valor) {
		set(campo, valor);
		if (!SEGUNDO.equals(campo)) {
			String siguienteCampo = campo;
			if (ANYO.equals(campo))
				siguienteCampo = MES;
			else if (MES.equals(campo))
				siguienteCampo = DIA;
			else if (DIA.equals(campo))
				siguienteCampo = HORA;
			else if (HORA.equals(campo))
				siguienteCampo = MINUTO;
			else if (MINUTO.equals(campo))
				siguienteCampo = SEGUNDO;

			int valorSiguienteCampo = 0;
			if (MES.equals(siguienteCampo) || DIA.equals(siguienteCampo))
				valorSiguienteCampo = 1;
			inicializar(siguienteCampo, valorSiguienteCampo);
		}
	}

	public boolean isTieneHora() {
		return tieneHora;
	}

	/**
	 * @return Cadena con la composicion de la fecha, siendo la primera posicion
	 *         el ano, la segunda el mes, la tercera el dia, la cuarta la hora,
	 *         la quinta los minutos y la sexta los segundos
	 */
	public String obtenerCadena() {
		return obtenerCadena((tieneHora) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
	}

	/**
	 * @param formato
	 *            Formato de la fecha (yyyy-MM-dd)
	 * @return Cadena con la composicion de la fecha
	 */
	public String obtenerCadena(String formato) {
		// A new SimpleDateFormat formats in the default time zone, not in this object's zone.
		return obtenerCadena(new SimpleDateFormat(formato));
	}

	/**
	 * Obtiene una cadena representativa de la fecha a partir de un objeto
	 * SimpleDateFormat
	 * 
	 * @param formatoFecha
	 *            Objeto SimpleDateFormat
	 * @return Cadena corresponiente al formato indicado de la fecha
	 */
	public String obtenerCadena(SimpleDateFormat formatoFecha) {
		return formatoFecha.format(super.getTime());
	}

	public String obtenerCadenaFormatoStandarGreendwith() {
		// The quoted '.00+00:00' is literal text printed after the time as formatted at GMT.
		SimpleDateFormat formatoGreenwich = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.00+00:00'");
		formatoGreenwich.setTimeZone(TimeZone.getTimeZone("GMT"));
		return obtenerCadena(formatoGreenwich);
	}

	/**
	 * Obtiene el dia de la semana en la fecha indicada
	 * 
	 * @param language
	 * @return Cadena con el nombre del dia de la semana
	 */
	public String obtenerDiaDeLaSemana(String language) {

		// Any language other than "spanish", ignoring case, gives English.
		if (language.equalsIgnoreCase(LANGUAGE_SPANISH))
		{
			// DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1.
			return textDay_Spanish[get(Calendar.DAY_OF_WEEK) - 1];
		} else {
			return textDay_English[get(Calendar.DAY_OF_WEEK) - 1];
		}

	}

	/**
	 * Obtiene la diferencia de tiempo existente entre esta fecha y la pasada. A
	 * partir del resultado solicita el identificador del campo a partir del que
	 * se quiere obtener la posible diferencia de tiempo
	 * 
	 * @param campo
	 *            Identificador del campo a partir del que se quiere obtener la
	 *            posible diferencia de tiempo
	 * @param fecha
	 *            Fecha con la que se quiere comparar
	 * @return Diferencia de tiempo en el campo indicado
	 */
	public long obtenerDiferencia(String campo, DatePlus fecha) {
		long diferencia = super.getTimeInMillis() - fecha.getTimeInMillis();
		// The cases fall through on purpose: DIA divides by 24 * 60 * 60 * 1000, so 172,800,000 ms
		// gives 2. Each step truncates toward zero, and the result is negative when this is
		// earlier. Unknown fields return milliseconds.
		switch (obtenerEnteroCampo(campo)) {
		case Calendar.DATE:
			diferencia /= 24;
		case Calendar.HOUR_OF_DAY:
			diferencia /= 60;
		case Calendar.MINUTE:
			diferencia /= 60;
		case Calendar.SECOND:
			diferencia /= 1000;
			break;
		// Months and years are counted by stepping and are 0, never negative, when this is earlier
		// than fecha.
		case Calendar.MONTH:
			diferencia = obtenerDiferenciaMeses(fecha);
			break;
		case Calendar.YEAR:
			diferencia = obtenerDiferenciaAnyos(fecha);
			break;
		}
		return diferencia;
	}

	/**
	 * Obtiene en valor en anyos de la diferencia entre dos fechas
	 * 
	 * @param fecha
	 *            Fecha con la que se quiere hacer la diferencia
	 * @return Valor en anyos de la diferencia
	 */
	public int obtenerDiferenciaAnyos(DatePlus fecha) {
		int diferencia = 0;
		DatePlus fechaComp = fecha.copiarFecha();
		fechaComp.incrementar(ANYO);
		// Counts whole years by stepping from fecha, one loop pass per year. A fecha on 29
		// February steps to 1 March, because the lenient calendar rolls the missing day over.
		while (esMayor(fechaComp) || esIgual(fechaComp)) {
			diferencia++;
			fechaComp.incrementar(ANYO);
		}

		return diferencia;
	}

	/**
	 * Obtiene en valor en dias de la diferencia entre dos fechas
	 * 
	 * @param fecha
	 *            Fecha con la que se quiere hacer la diferencia
	 * @return Valor en dias de la diferencia
	 */
	public int obtenerDiferenciaDias(DatePlus fecha) {
		int diferencia = 0;
		DatePlus fechaComp = fecha.copiarFecha();
		fechaComp.incrementar(DIA);
		while (esMayor(fechaComp) || esIgual(fechaComp)) {
			diferencia++;
			fechaComp.incrementar(DIA);
		}

		return diferencia;
	}

	/**
	 * Obtiene en valor en meses de la diferencia entre dos fechas
	 * 
	 * @param fecha
	 *            Fecha con la que se quiere hacer la diferencia
	 * @return Valor en meses de la diferencia
	 */
	public int obtenerDiferenciaMeses(DatePlus fecha) {
		int diferenciaAnyos = obtenerDiferenciaAnyos(fecha);
		int diferencia = diferenciaAnyos * 12;
		DatePlus fechaComp = fecha.copiarFecha();
		// Starts after the whole years already counted, then steps one month at a time.
		fechaComp.incrementar(ANYO, diferenciaAnyos);
		fechaComp.incrementar(MES);
		while (esMayor(fechaComp) || esIgual(fechaComp)) {
			diferencia++;
			fechaComp.incrementar(MES);
		}
		return diferencia;
	}

	/**
	 * Obtiene en valor en semanas de la diferencia entre dos fechas
	 * 
	 * @param fecha
	 *            Fecha con la que se quiere hacer la diferencia
	 * @return Valor en semanas de la diferencia
	 */
	public int obtenerDiferenciaSemanas(DatePlus fecha) {
		// Whole weeks, truncated: 13 days gives 1.
		return obtenerDiferenciaDias(fecha) / 7;
	}

	/**
	 * Obtiene el mes de la fecha indicada
	 * 
	 * @param language
	 * @return Cadena con el nombre del mes
	 */
	public String obtenerMes(String language) {

		if (language.equalsIgnoreCase(LANGUAGE_SPANISH))
		{
			// get(MES) is 1-12, so -1 indexes the array.
			return textMonth_Spanish[get(MES) - 1];
		} else {
			return textMonth_English[get(MES) - 1];
		}

	}

	/**
	 * Modifica el campo indicado de forma que posea el valor indicado
	 * 
	 * @param campo
	 *            Identificador del campo
	 * @param valor
	 *            Valor a modificar
	 */
	public void set(String campo, int valor) {
		int valorFijar = valor;
		// MES is taken as 1-12 and stored zero-based; other fields are stored as given.
		if (MES.equals(campo))
			valorFijar--;
		super.set(obtenerEnteroCampo(campo), valorFijar);
	}

	/**
	 * Indica si la fecha tiene hora. Si no la tiene, pone a cero la hora, los
	 * minutos, los segundos y los milisegundos
	 * 
	 * @param tieneHora
	 *            Boolean que indica si la fecha tiene hora
	 */
	public void setTieneHora(boolean tieneHora) {
		// Zeroes the time fields in this object's time zone. Passing true later does not bring the
		// time back.
		if (!tieneHora) {
			set(HORA, 0);
			set(MINUTO, 0);
			set(SEGUNDO, 0);
			set(MILISEGUNDO, 0);
		}
		this.tieneHora = tieneHora;
	}

	public final static String LANGUAGE_SPANISH = "spanish";
	public final static String LANGUAGE_ENGLISH = "english";

}
