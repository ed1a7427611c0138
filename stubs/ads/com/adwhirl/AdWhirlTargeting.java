// Stand-in for the AdWhirl SDK, which no registry serves: keeps the targeting that the pages
// set and sends it nowhere.
package com.adwhirl;

public class AdWhirlTargeting
{
	public enum Gender { MALE }

	private static int age;
	private static Gender gender;
	private static String keywords;
	private static String postalCode;
	private static boolean testMode;

	public static void setAge(int value)
	{
		age = value;
	}

	public static void setGender(Gender value)
	{
		gender = value;
	}

	public static void setKeywords(String value)
	{
		keywords = value;
	}

	public static void setPostalCode(String value)
	{
		postalCode = value;
	}

	public static void setTestMode(boolean value)
	{
		testMode = value;
	}
}
