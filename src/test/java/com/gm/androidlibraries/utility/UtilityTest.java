/*
 * Tests Reflection's instance creation, invocation and method filters on the Sample and Failing
 * classes, along with the Temporizador interval timer and Main's printing of resource lines.
 * Method arrays come back in no set order, so names sorts them before they are compared. The Main
 * test works on a fixed folder under /home and captures System.out through runMain, which restores
 * the console afterwards.
 */
package com.gm.androidlibraries.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.gi.skirtup.main.free.ScoreEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reflection, the timer and the command-line utility.
 */
public class UtilityTest
{
	/**
	 * A bean with one String, one entity and one List property, plus two describe overloads, to
	 * exercise the method grouping and the filters.
	 */
	public static class Sample
	{
		private String name = "sample";
		private Sample parent;
		private List<Sample> children;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Sample getParent() { return parent; }
		public void setParent(Sample parent) { this.parent = parent; }
		public List<Sample> getChildren() { return children; }
		public void setChildren(List<Sample> children) { this.children = children; }
		public String describe(Number number) { return "number " + number; }
		public String describe(Object object) { return "object " + object; }
	}

	public static class Failing
	{
		public int calls;
		/**
		 * Counts its calls before throwing, so a test can tell how many times a reflective call
		 * ran it.
		 */
		public void run() { calls++; throw new IllegalStateException(); }
	}

	@Test
	public void reflectionCreatesFiltersAndInvokesWithItsFallbacks() throws Exception
	{
		assertEquals(ArrayList.class, Reflection.createInstance("java.util.ArrayList").getClass());
		Sample sample = (Sample) Reflection.createInstance(Sample.class);

		assertEquals("sample", Reflection.invokeMethod(sample, "getName"));
		Reflection.invokeMethod(sample, "setName", "Ana");
		assertEquals("Ana", sample.getName());
		// An Integer fits both overloads and the more specific Number one is chosen, while a
		// String fits only the Object one.
		assertEquals("number 5", Reflection.invokeMethod(sample, "describe", 5));
		assertEquals("object x", Reflection.invokeMethod(sample, "describe", "x"));
		try
		{
			Reflection.invokeMethod(sample, "missing", "x");
			fail();
		}
		catch (NoSuchMethodException expected) { }
		// A method that throws runs once, and its own exception reaches the caller
		Failing failing = new Failing();
		try
		{
			Reflection.invokeMethod(failing, "run");
			fail();
		}
		catch (InvocationTargetException expected) { }
		assertEquals(1, failing.calls);

		Method[] methods = Sample.class.getDeclaredMethods();
		assertEquals(2, Reflection.filterMethodsByName(methods, "describe", false).length);
		Method[] others = Reflection.filterMethodsByName(methods, "describe", true);
		// Sample declares eight methods, the six accessors and two describe, and true inverts the
		// name filter to keep the six others.
		assertEquals(6, others.length);
		Method[] getters = Reflection.filterMethodsByName(others, "get", false);
		// The package tested is that of the return type: getName (String) and getChildren (List)
		// fall under java., while getParent returns Sample, outside it.
		assertEquals(2, Reflection.filterMethodsByPackageName(getters, "java.", false).length);
		assertEquals("getParent", Reflection.filterMethodsByPackageName(getters, "java.", true)[0].getName());
		// void setters have no package: they match no name
		assertEquals(4, Reflection.filterMethodsByPackageName(methods, "java.", false).length);
		assertEquals(4, Reflection.filterMethodsByPackageName(methods, "java.", true).length);
		// getName and the two describe return String.
		assertEquals(3, Reflection.filterMethodsByReturnType(methods, String.class, false).length);
		assertEquals("setName", Reflection.filterMethodsByParameterType(methods, String.class, true)[0].getName());
		assertEquals(4, Reflection.filterMethodsByParameterType(methods, String.class, false).length);
	}

	@Test
	public void reflectionGroupsGettersAndSettersByTheTypesTheyCarry()
	{
		// The second array holds the getter of the List property and the third that of the Sample
		// property, and setters split the same way.
		assertEquals("[getChildren] [getParent]", groups(Reflection.getEntityMethodArrays(new Sample())));
		assertEquals("[setChildren] [setParent]", groups(Reflection.setEntityMethodArrays(new Sample())));
		Method[] otherGetters = (Method[]) Reflection.getEntityMethodArrays(new Sample()).get(0);
		// Other getters go to the first array with getClass among them, so inherited public
		// methods count too.
		assertEquals(Arrays.asList("getClass", "getName"), names(otherGetters));
		assertEquals(Arrays.asList("setName"), names((Method[]) Reflection.setEntityMethodArrays(new Sample()).get(0)));

		// Getters of primitive types, such as ScoreEntry's getPoints, go to the first array
		ArrayList scoreGetters = Reflection.getEntityMethodArrays(new ScoreEntry("Ana", 7));
		assertEquals("[] []", groups(scoreGetters));
		assertEquals(Arrays.asList("getClass", "getName", "getPoints"), names((Method[]) scoreGetters.get(0)));
	}

	@Test
	public void temporizadorPassesOncePerInterval() throws Exception
	{
		Temporizador timer = new Temporizador(300);
		// The counter starts at 1 and goes up each time comprueba passes.
		assertEquals(1, timer.getContador());
		assertFalse(timer.comprueba());
		// falta is the time left in the interval, here between 0 and 300 ms.
		assertTrue(timer.falta() > 0 && timer.falta() <= 300);

		Thread.sleep(350);
		assertTrue(timer.falta() < 0);
		// After 350 ms the interval is over and falta is negative, so comprueba passes once, and
		// the call straight after fails again.
		assertTrue(timer.comprueba());
		assertFalse(timer.comprueba());
		assertEquals(2, timer.getContador());
	}

	@Test
	public void mainPrintsAPutLineForEachFileOrItsErrorLine() throws Exception
	{
		File home = new File("/home/usuario");
		File folder = new File(home, "Escritorio/banderas/banderas");
		// Main reads this fixed folder, so the test refuses to run over an existing /home/usuario
		// and removes everything it creates.
		assertFalse(home.exists());
		try
		{
			assertEquals("Error: " + folder + " no existe o no corresponde a un directorio\n", runMain());

			folder.mkdirs();
			new File(folder, "es.png").createNewFile();
			// For es.png, Main prints a put line keyed by the file name without its extension.
			assertEquals("mapResourcesStatic.put(\"es\", R.drawable.es);\n", runMain());
		}
		finally
		{
			new File(folder, "es.png").delete();
			// Deletes from the deepest folder up through /home/usuario and stops at /home itself.
			for (File dir = folder; !dir.equals(home.getParentFile()); dir = dir.getParentFile())
				dir.delete();
		}
	}

	private static String runMain()
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush sends each println straight through to the buffer.
		System.setOut(new PrintStream(out, true));
		try
		{
			Main.main(new String[0]);
		}
		finally
		{
			// Restored in finally, so a main that throws does not leave the console captured.
			System.setOut(console);
		}
		return out.toString();
	}

	private static String groups(List arrays)
	{
		// Indexes 1 and 2 of the list are the two typed groups, and index 0 is checked by the
		// tests themselves.
		return names((Method[]) arrays.get(1)) + " " + names((Method[]) arrays.get(2));
	}

	private static List<String> names(Method[] methods)
	{
		List<String> names = new ArrayList<String>();
		for (Method method : methods)
			names.add(method.getName());
		// Sorting by natural order makes the comparison independent of the order reflection
		// returns.
		names.sort(null);
		return names;
	}
}
