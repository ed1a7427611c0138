package com.gm.androidlibraries.utility;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarPlus {

	/**
	 * Posicion de los campos de la fecha
	 */
	private static final int
	YEAR = 0,
	MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

	/**
	 * Convierto el calendar de GMT+0 a Hora Telefono
	 * 
	 * @param pCalendar
	 *            calendario a convertir
	 * @param pPhoneCalendar
	 *            calendario para obtener el GMT del telefono
	 * @param pCountryLocation
	 *            GMT del pais donde esta el servidor que genero el calendario
	 * @return Calendar Calendario con horas convertidas
	 */
	public static Calendar convertCalendarHourToPhone(Calendar pCalendar,
			Calendar pPhoneCalendar, Long pCountryLocation) {
		Calendar lCalendar = new GregorianCalendar();
		lCalendar.setTimeInMillis(pCalendar.getTimeInMillis());

		// pCountryLocation counts whole hours: 2 gives 2 * 60 * 60000 = 7,200,000 ms.
		int lGMTServerMillis = (pCountryLocation.intValue() * 60) * 60000;

		lCalendar.add(Calendar.MILLISECOND, -lGMTServerMillis);

		// Then the zone and daylight-saving offset of pCalendar's own time zone is added, e.g.
		// 3,600,000 + 3,600,000 ms for a +1 zone in summer.
		Integer lIntGMTDST = pCalendar.get(Calendar.ZONE_OFFSET)
				+ pCalendar.get(Calendar.DST_OFFSET);
		lCalendar.add(Calendar.MILLISECOND, lIntGMTDST);
		return lCalendar;
	}

	/**
	 * Cadena con formato de fecha yyyy-MM-dd'T'HH:mm:ss
	 * 
	 * @param pString
	 * @return Calendar con los valores obtenidos de la Cadena
	 */
	public static Calendar getCalendarOfString(String pString) {
		// Separo fecha de hora
		String[] lDateTime = pString.split("T");

		// The input needs a 'T' and three parts on each side, or ArrayIndexOutOfBoundsException is
		// thrown. A seconds part such as "05.000" fails in Integer.parseInt.
		String[] lDate = lDateTime[0].split("-");
		String[] lTime = lDateTime[1].split(":");

		// Built in the default time zone and lenient, so out-of-range values roll over instead of
		// failing.
		Calendar lCalendar = new GregorianCalendar(getIntFromStringParser(
				YEAR, lDate[0]), getIntFromStringParser(MONTH, lDate[1]),
				getIntFromStringParser(DAY, lDate[2]),
				getIntFromStringParser(HOUR, lTime[0]),
				getIntFromStringParser(MINUTE, lTime[1]),
				getIntFromStringParser(SECOND, lTime[2]));
		return lCalendar;
	}

	/**
	 * Devuelve el entero de la cadena. Para el campo mes se resta 1, ya que en
	 * un calendario el mes comienza en 0
	 * 
	 * @param pIntegerField
	 * @param pString
	 * 
	 * @return int numero entero de la cadena
	 */
	private static int getIntFromStringParser(int pIntegerField, String pString) {

		boolean lSignificantDigitSeen = false;
		String lDigits = "";

		for (int i = 0; i < pString.length(); i++) {
			Character lCaracter = pString.charAt(i);

			if (!lCaracter.equals("0") || lCaracter.equals("0") && lSignificantDigitSeen) {
				lDigits += lCaracter;

				lSignificantDigitSeen = true;
			}
		}

		// An empty or non-numeric part throws NumberFormatException.
		int lInteger = Integer.parseInt(lDigits);

		switch (pIntegerField) {
		case MONTH:
			// El mes es disinto, porque en un calendario el mes comienza en 0
			return lInteger - 1;

		default:
			break;
		}

		return lInteger;
	}
}
