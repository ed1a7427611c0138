/*
 * Tests CalendarPlus, FormatCalendar and DatePlus by parsing, shifting and formatting fixed dates
 * and comparing them with hand-worked values. Each test starts with the default zone at UTC and
 * may switch it again to a fixed-offset or named zone. The @After hook puts back the zone the
 * machine had, so these switches do not leak into other tests. Etc/GMT-N zones lie N hours east of
 * Greenwich, as the tz database inverts the sign.
 */
package com.gm.androidlibraries.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The calendars and DatePlus, with the default time zone pinned so that they hold on any machine.
 */
public class DatesTest
{
	private TimeZone machineZone;

	@Before
	public void pinTimeZone()
	{
		machineZone = TimeZone.getDefault();
		// UTC makes epoch values such as 1276214400000, which is 2010-06-11 at midnight, come out
		// the same on any machine.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}

	@After
	public void restoreTimeZone()
	{
		TimeZone.setDefault(machineZone);
	}

	@Test
	public void calendarsParseAndConvertToThePhonesTime()
	{
		// The phone at GMT+2, without summer time
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-2"));
		Calendar parsed = CalendarPlus.getCalendarOfString("2010-06-11T16:05:09");
		// The string carries no zone, so it is read in the default zone, and a GregorianCalendar
		// built in that same zone gives the same instant.
		assertEquals(new GregorianCalendar(2010, Calendar.JUNE, 11, 16, 5, 9).getTimeInMillis(), parsed.getTimeInMillis());

		// 16:05 of a server at GMT+5 is 13:05 at GMT+2
		Calendar converted = CalendarPlus.convertCalendarHourToPhone(parsed, Calendar.getInstance(), 5L);
		// The shift is the server offset minus the phone's, 5 - 2 = 3 hours, taken off the
		// instant.
		assertEquals(parsed.getTimeInMillis() - 3 * 3600000, converted.getTimeInMillis());
		// At a zone with a fixed offset, changeCalendar leaves the instant as it was.
		assertEquals(parsed.getTimeInMillis(), FormatCalendar.changeCalendar(parsed).getTimeInMillis());

		// A server west of GMT: 12:00 at GMT-5 is 17:00 at a phone at UTC
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Calendar noon = CalendarPlus.getCalendarOfString("2024-01-15T12:00:00");
		// A server behind GMT moves the hour forward, 12 + 5 = 17, and a server at +2 moves it
		// back, 12 - 2 = 10.
		assertEquals(17, CalendarPlus.convertCalendarHourToPhone(noon, Calendar.getInstance(), -5L).get(Calendar.HOUR_OF_DAY));
		assertEquals(10, CalendarPlus.convertCalendarHourToPhone(noon, Calendar.getInstance(), 2L).get(Calendar.HOUR_OF_DAY));

		// A phone west of GMT keeps its own time too
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		noon = CalendarPlus.getCalendarOfString("2024-01-15T12:00:00");
		assertEquals(12, FormatCalendar.changeCalendar(noon).get(Calendar.HOUR_OF_DAY));

		// Madrid is at GMT+2 in June too
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-2"));
		// The deprecated Date constructor counts years from 1900, so 110 is 2010, and it reads
		// 16:00 in the default zone.
		Calendar fromSpain = FormatCalendar.changeCalendarFromDateSpain(new Date(110, Calendar.JUNE, 11, 16, 0));
		assertEquals(11, fromSpain.get(Calendar.DATE));
		assertEquals(16, fromSpain.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, fromSpain.get(Calendar.MINUTE));
	}

	@Test
	public void datePlusReadsSetsAndStepsItsFieldsByName() throws Exception
	{
		DatePlus date = new DatePlus("2010-12-31 23:59:58");
		// Months come out 1-based, with December as 12.
		assertEquals(12, date.get(DatePlus.MES));
		date.incrementar(DatePlus.SEGUNDO, 2);
		// Adding two seconds carries through every field, over the minute, hour, day, month and
		// year.
		assertEquals("2011-01-01 00:00:00", date.obtenerCadena());
		// Without an amount, decrementar steps one unit back.
		date.decrementar(DatePlus.DIA);
		assertEquals("2010-12-31 00:00:00", date.obtenerCadena());
		date.set(DatePlus.MES, 3);
		date.set(DatePlus.HORA, 7);
		assertEquals("03", date.getCadenaCampo(DatePlus.MES));
		// inicializar resets every field below the one it is given, so 2010-03-31 07:00:00 becomes
		// the first of March at midnight.
		date.inicializar(DatePlus.MES);
		assertEquals("2010-03-01 00:00:00", date.obtenerCadena());

		// 86400000 ms is one day, so this is one day after the epoch at UTC.
		assertEquals("1970-01-02 00:00:00", new DatePlus(86400000L).obtenerCadena());
		assertEquals("1970-01-01 00:00:00", new DatePlus(new Date(0)).obtenerCadena());
		// A string with the date alone keeps that shape when it is printed back.
		assertEquals("2010-06-11", new DatePlus("2010-06-11").obtenerCadena());
		assertEquals(1276214400000L, DatePlus.getDate("2010-06-11").getTime());
		assertEquals(DatePlus.ANYO, DatePlus.formatearCadenaCampo("annio"));

		// Slashes, or a dash inside the time, must make the constructor throw, and any Exception
		// is accepted.
		for (String wrong : new String[] {"2010/06/11", "2010-06-11 10-00:00"})
		{
			try
			{
				new DatePlus(wrong);
				fail(wrong);
			}
			catch (Exception expected) { }
		}
	}

	@Test
	public void datePlusComparesDatesAndCountsTheirDifferences() throws Exception
	{
		DatePlus morning = new DatePlus("2010-06-11 10:00:00");
		DatePlus noon = new DatePlus("2010-06-11 12:00:00");
		assertTrue(noon.esMayor(morning));
		assertTrue(morning.esMenor(noon));
		assertFalse(morning.esIgual(noon));
		// A DatePlus holding only a date is equal to noon of that same day.
		assertTrue(new DatePlus("2010-06-11").esIgual(noon));
		assertEquals(2, noon.obtenerDiferencia(DatePlus.HORA, morning));
		// The sign follows the order of the call: the earlier date minus the later gives -120
		// minutes.
		assertEquals(-120, morning.obtenerDiferencia(DatePlus.MINUTO, noon));

		DatePlus later = new DatePlus("2012-08-25");
		DatePlus earlier = new DatePlus("2010-06-11");
		// 806 days: 365 to June 2011, then 366 to June 2012 because of 29 February, then 19 + 31 +
		// 25 days to 25 August.
		assertEquals(806, later.obtenerDiferenciaDias(earlier));
		assertEquals(806, later.obtenerDiferencia(DatePlus.DIA, earlier));
		// 806 / 7 = 115.14, counted as 115 whole weeks, and the 26 months and 2 years likewise
		// drop the 14 days past 11 August.
		assertEquals(115, later.obtenerDiferenciaSemanas(earlier));
		assertEquals(26, later.obtenerDiferencia(DatePlus.MES, earlier));
		assertEquals(2, later.obtenerDiferencia(DatePlus.ANYO, earlier));
		assertEquals(0, earlier.obtenerDiferenciaAnyos(later));
	}

	@Test
	public void datePlusNamesDaysAndMonthsAndShiftsByOffsets() throws Exception
	{
		DatePlus date = new DatePlus("2010-06-11 16:00:00");
		assertEquals("Junio", date.obtenerMes(DatePlus.LANGUAGE_SPANISH));
		assertEquals("June", date.obtenerMes(DatePlus.LANGUAGE_ENGLISH));
		// 11 June 2010 was a Friday.
		assertEquals("Viernes", date.obtenerDiaDeLaSemana(DatePlus.LANGUAGE_SPANISH));
		assertEquals("Friday", date.obtenerDiaDeLaSemana(DatePlus.LANGUAGE_ENGLISH));
		// The pattern carries hundredths and the +00:00 of Greenwich, and at UTC the hour is
		// unchanged.
		assertEquals("2010-06-11T16:00:00.00+00:00", date.obtenerCadenaFormatoStandarGreendwith());

		// With true, the 5 hours 30 minutes are added, so 16:00 becomes 21:30.
		assertEquals("2010-06-11 21:30:00", date.getDateWithOffset(5, 30, true).obtenerCadena());
		// With a zone name and false, 16:00 moves one hour back.
		assertEquals("2010-06-11 15:00:00", date.getDateWithOffset("Europe/Madrid", false).obtenerCadena());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The string is read as time at GMT+3 and printed at UTC: 16 - 3 = 13.
		assertEquals("2010-06-11 13:00:00", format.format(DatePlus.convertDateToLocalePhone("2010-06-11 16:00:00", format, "Etc/GMT-3")));
		// Madrid's offset is the one of the date, whatever today is: +1 in January, +2 in July
		assertEquals("2010-01-11 15:00:00", format.format(DatePlus.convertDateToLocalePhone("2010-01-11 16:00:00", format, "Europe/Madrid")));
		assertEquals("2010-07-11 14:00:00", format.format(DatePlus.convertDateToLocalePhone("2010-07-11 16:00:00", format, "Europe/Madrid")));

		// At GMT+2, 16:00 is 14:00 at Greenwich
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-2"));
		assertEquals("2010-06-11T14:00:00.00+00:00", new DatePlus("2010-06-11 16:00:00").obtenerCadenaFormatoStandarGreendwith());
	}
}
