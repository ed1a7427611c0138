/*
 * Interval timer: comprueba returns true once the current time passes the deadline nuevo, then
 * sets the next deadline diferencia ms after that moment and counts the tick in contador.
 */
package com.gm.androidlibraries.utility;

public class Temporizador {
    public int contador = 0;
    public long nuevo = 0;
    public long anterior = 0;
    public long diferencia =1000; //1 segundo en ms
    public long actual = 0;

    public Temporizador(long diferencia_tiempo) {
        diferencia = diferencia_tiempo;
        // nuevo starts at 0, so this first check succeeds: made at 5000 ms with diferencia 1000,
        // contador is 1 and nuevo 6000.
        comprueba();
    }

    public boolean comprueba() {
        actual = System.currentTimeMillis();

        if (actual > nuevo) {
            anterior = nuevo;
            nuevo = actual + diferencia;
            contador++;
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Negative once the deadline has passed and comprueba has not yet been called.
     */
    public long falta() {
        return nuevo - System.currentTimeMillis();
    }

    public long getActual() {
        actual = System.currentTimeMillis();
        return actual;
    }

    public int getContador() {
        return contador;
    }

    public long getDiferencia() {
        return diferencia;
    }

    public void setContador(int contador) {
        this.contador = contador;
    }

    public void setDiferencia(long diferencia_tiempo) {
        diferencia = diferencia_tiempo;
    }
}
