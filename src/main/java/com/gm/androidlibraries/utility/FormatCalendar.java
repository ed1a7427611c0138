package com.gm.androidlibraries.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class FormatCalendar {

	public static final String HOUR_SESSION = "HH:mm";
	public static final String day = "dd";
	public static final String month = "MMM";
	public static final String dayTH = "dd'th'";
	public static final String dayRD = "dd'rd'";
	public static final String dayND = "dd'nd'";
	public static final String dayST = "dd'st'";
	public static final String DAY_SESSION = "yyyy'-'MM'-'dd" ;

	/**
	 * Last digits of the day of the month that get their own English ordinal suffix in changeFormat.
	 */
	private static final int FIRST = 1;
	private static final int SECOND = 2;
	private static final int THIRD = 3;
	
	private static String tag = "FormatCalendar";

	public static Calendar changeCalendar(Calendar pCalendarServer) {

		Calendar lCalendarPhone = Calendar.getInstance();
		// ZONE_OFFSET is in ms; convertCalendarHourToPhone takes whole hours
		return CalendarPlus.convertCalendarHourToPhone(
				pCalendarServer, lCalendarPhone, new Long(lCalendarPhone.get(Calendar.ZONE_OFFSET) / 3600000));
	}

	/**
	 * Cambia el date de Spain a la hora del telefono
	 * 
	 * @param pDateSpain
	 * @return
	 */
	public static Calendar changeCalendarFromDateSpain(Date pDateSpain) {
		
		// Starts at the current moment; the six-field set and the milliseconds replace every field.
		// The Date getters read the fields in the default zone, and they are reapplied as Madrid
		// wall-clock time. getMonth is already zero-based as Calendar expects.
		Calendar lCalendarSpain = Calendar
				.getInstance(TimeZone.getTimeZone("Europe/Madrid"));

		// Date.getYear() cuenta los anyos desde 1900
		lCalendarSpain.set(pDateSpain.getYear() + 1900, pDateSpain.getMonth(),
				pDateSpain.getDate(), pDateSpain.getHours(),
				pDateSpain.getMinutes(), pDateSpain.getSeconds());
		lCalendarSpain.set(Calendar.MILLISECOND, (int) ((pDateSpain.getTime() % 1000 + 1000) % 1000));
		return changeCalendar(lCalendarSpain);
	}

	/**
	 * Obtiene el formato del dia con el sufijo ordinal en ingles
	 * 
	 * @param pFecha
	 * @return
	 */

	private static String changeFormat(Calendar pFecha) {

		// Returns a SimpleDateFormat pattern, not formatted text, with the day read in the default
		// time zone. Days ending in 1, 2 and 3 get st, nd and rd, except 11, 12 and 13; every other
		// day maps to dayTH.
		SimpleDateFormat df = new SimpleDateFormat("dd");
		String date = df.format(pFecha.getTime());
		int dayOfMonth = Integer.parseInt(date);

		String format = "";
		switch (dayOfMonth / 10 == 1 ? dayOfMonth : dayOfMonth % 10) {

		case FIRST:
			format = dayST;
			break;
		case SECOND:
			format = dayND;
			break;
		case THIRD:
			format = dayRD;
			break;
		default:
			format = dayTH;
			break;
		}
		return format;
	}

}
