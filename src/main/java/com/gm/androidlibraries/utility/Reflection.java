package com.gm.androidlibraries.utility;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/* Reflexiones sobre Java */

public class Reflection {
	/**
	 * The modes form an escalation order 0 → 1 → 2. A failed lookup or call in the private
	 * invokeMethod retries with the next mode.
	 */
	public static final int MODE_GET_CLASS_PARAMETERS_OBJECT = 2;
	public static final int MODE_GET_CLASS_PARAMETERS_WITH_INHERITANCE = 1;
	public static final int MODE_GET_CLASS_PARAMETERS_WITHOUT_INHERITANCE = 0;

	/**
	 * @param classObject Clase de la que se crea la instancia
	 */
	public static Object createInstance(Class classObject) throws IllegalAccessException, InstantiationException {
		// The class needs an accessible no-argument constructor.
		return classObject.newInstance();
	}

	/**
	 * @param className Nombre completo de la clase de la que se crea la instancia
	 */
	public static Object createInstance(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// className must be fully qualified, for example "java.util.ArrayList".
		return createInstance(Class.forName(className));
	}

	/**
	 * Filtra un array de Method por el nombre de los metodos
	 *
	 * @param currentMethods Array de metodos sobre los que se realiza el filtro
	 * @param methodName     Nombre del metodo
	 * @param isReverseFilter Indica si debe devolver los Metodos excepto los seleccionados (true) o simplemente los seleccionado (false)
	 */
	public static Method[] filterMethodsByName(Method[] currentMethods, String methodName, boolean isReverseFilter) {
		ArrayList<Method> arrayList = new ArrayList<Method>();
		for (int count=0; count<currentMethods.length; count++) {
			Method currentMethod = currentMethods[count];
			if (isReverseFilter) {
				// Matching is by substring, not equality, so "get" also matches "forget". An empty
				// methodName matches every method, which leaves the reverse filter empty.
				if (currentMethod.getName().indexOf(methodName)==-1) {
					arrayList.add(currentMethod);
				}
			}
			else {
				if (currentMethod.getName().indexOf(methodName)!=-1) {
					arrayList.add(currentMethod);
				}
			}
		}
		return arrayList.toArray(new Method[arrayList.size()]);
	}

	/**
	 * Filtra un array de Method por los nombres de los paquetes de los tipo de datos devueltos por los metodos
	 *
	 * @param currentMethods Array de metodos sobre los que se realiza el filtro
	 * @param packageName     Nombre del paquete
	 * @param isReverseFilter Indica si debe devolver los metodos cuyo nombre de paquete no coinciden (true) o simplemente los seleccionado (false)
	 */
	public static Method[] filterMethodsByPackageName(Method[] currentMethods, String packageName, boolean isReverseFilter) {
		ArrayList<Method> arrayList = new ArrayList<Method>();
		for (int count=0; count<currentMethods.length; count++) {
			Method currentMethod = currentMethods[count];
			if (isReverseFilter) {
				// Primitive, void and array types have no package, so they match no name. The
				// substring match also lets "java.util" select "java.util.concurrent".
				if (currentMethod.getReturnType().getPackage()==null || currentMethod.getReturnType().getPackage().getName().indexOf(packageName)==-1) {
					arrayList.add(currentMethod);
				}
			}
			else {
				if (currentMethod.getReturnType().getPackage()!=null && currentMethod.getReturnType().getPackage().getName().indexOf(packageName)!=-1) {
					arrayList.add(currentMethod);
				}
			}
		}
		return arrayList.toArray(new Method[arrayList.size()]);
	}

	/**
	 * Filtra un array de Method por la clase del tipo de argumentos de los metodos
	 *
	 * @param currentMethods Array de metodos sobre los que se realiza el filtro
	 * @param currentClass   Objeto Class con el tipo de datos
	 * @param isReverseFilter Indica si debe devolver los metodos con algun argumento de la clase indicada (true) o los metodos con algun argumento de otra clase (false)
	 */
	public static Method[] filterMethodsByParameterType(Method[] currentMethods, Class currentClass, boolean isReverseFilter) {
		// A method with no parameters is kept in neither mode. The found flag adds each method at
		// most once. Classes are compared by name, so same-named classes from different loaders
		// match.
		ArrayList arrayList = new ArrayList();
		for (int count=0; count<currentMethods.length; count++) {
			Method currentMethod = currentMethods[count];
			Class[] methodParameterClass = currentMethod.getParameterTypes();
			if (isReverseFilter) {
				boolean found = false;
				for (int count2=0; count2<methodParameterClass.length && !found; count2++) {
					if (methodParameterClass[count2].getName().equals(currentClass.getName())) {
						arrayList.add(currentMethod);
						found = true;
					}
				}
			}
			else {
				boolean found = false;
				for (int count2=0; count2<methodParameterClass.length && !found; count2++) {
					if (!methodParameterClass[count2].getName().equals(currentClass.getName())) {
						arrayList.add(currentMethod);
						found = true;
					}
				}
			}
		}
		Method[] filteredMethods = new Method[arrayList.size()];
		int count = 0;
		for (Iterator it=arrayList.iterator(); it.hasNext();) {
			filteredMethods[count] = (Method) it.next();
			count++;
		}
		return filteredMethods;
	}

	/**
	 * Filtra un array de Method por la clase del tipo de datos devuelto por los metodos
	 *
	 * @param currentMethods Array de metodos sobre los que se realiza el filtro
	 * @param currentClass   Objeto Class con el tipo de datos devueltos
	 * @param isReverseFilter Indica si debe devolver los metodos que no devuelven el argumento (true) o simplemente los seleccionado (false)
	 */
	public static Method[] filterMethodsByReturnType(Method[] currentMethods, Class currentClass, boolean isReverseFilter) {
		ArrayList<Method> arrayList = new ArrayList<Method>();
		for (int count=0; count<currentMethods.length; count++) {
			Method currentMethod = currentMethods[count];
			if (isReverseFilter) {
				// Classes are compared by identity, so a subclass of currentClass counts as not
				// matching.
				if (currentMethod.getReturnType()!=currentClass) {
					arrayList.add(currentMethod);
				}
			}
			else {
				if (currentMethod.getReturnType()==currentClass) {
					arrayList.add(currentMethod);
				}
			}
		}
		return arrayList.toArray(new Method[arrayList.size()]);
	}

	/**
	 * A partir de un entidad extrae los getter en tres array.
	 *
	 * En los tres array se distinguen los metodos en funcion de los tipos de datos que devuelve:
	 * El primero almacena todos los metodos cuyo tipo de datos devuelto no es del mismo paquete que
	 * el objeto del que se parte, ni tampoco es del tipo Collection
	 * El segundo almacena los metodos de tipo Collection/List cuyo tipo generico es del mismo
	 * paquete de la clase del objeto del que se parte
	 * 
	 * El tercero de los array alamcena aquellos getter cuyo tipo de datos devuelto es del mismo
	 * paquete de la clase del objeto del que se parte
	 * 
	 * Los array se anyaden a un ArrayList que es el que se devuelve como resultado de la funcion
	 * 
	 */
	@SuppressWarnings({"unchecked"})
	public static ArrayList getEntityMethodArrays(Object currentObject) {
		ArrayList result = new ArrayList();

		ArrayList<Method> tempOtherTypeMethods = new ArrayList<Method>();
		ArrayList<Method> tempCollectionMethods = new ArrayList<Method>();
		ArrayList<Method> tempSameTypeMethods = new ArrayList<Method>();

		// getMethods() also lists inherited public methods. getClass() therefore always lands in
		// the first array.
		for (int count1=0; count1<currentObject.getClass().getMethods().length; count1++) {
			Method currentMethod = currentObject.getClass().getMethods()[count1];
			// A public method name shorter than 3 characters makes substring throw. Any name
			// starting with "get" counts as a getter.
			if (currentMethod.getName().substring(0,3).equals("get")) {
				// Primer filtro: aqui lo unico que hago es agrupar los getter dentro de uno de estos tres array: otherMethods, collectionMethods y sameTypeMethods
				// Extraigo en este arrays otherMethods a todos los metodos que devuelve un tipo diferente a la clase y que no son colecciones
				if (currentMethod.getReturnType().getPackage()==null || !currentMethod.getReturnType().getPackage().getName().equals(currentObject.getClass().getPackage().getName())) {
					// Only declared types that are exactly Collection or List qualify. ArrayList
					// or Set go to the first array.
					if (currentMethod.getReturnType().getName().equals("java.util.Collection") || currentMethod.getReturnType().getName().equals("java.util.List")) {
						// Segundo filtro: de las colecciones se quedan aquellas cuyo tipo generico
						// es del mismo paquete que la clase a la que pertenece esta entidad
						Type type = currentMethod.getGenericReturnType();
						if(type instanceof ParameterizedType){
							ParameterizedType parameterizedType = (ParameterizedType) type;
							for (Type actualTypeArgument: parameterizedType.getActualTypeArguments()) {
								try {
									// The class name is taken from the text after the last space
									// of toString(). "class com.x.Foo" gives "com.x.Foo", and "?
									// extends com.x.Foo" gives the same.
									Class typeArgumentClass = Class.forName(actualTypeArgument.toString().substring(actualTypeArgument.toString().lastIndexOf(" ")+1, actualTypeArgument.toString().length()));
									if (typeArgumentClass.getPackage().getName().equals(currentObject.getClass().getPackage().getName())) {
										tempCollectionMethods.add(currentMethod);
									}
								} catch (ClassNotFoundException ex) {
									// A type argument that cannot be loaded is logged, and the
									// method then appears in none of the three arrays.
									Logger.getLogger(Reflection.class.getName()).log(Level.SEVERE, null, ex);
								}
							}
						}
						else{
							// No eran de tipo parametrizado, el nombre de los jodidos tipos/metodos es casual!!
							tempOtherTypeMethods.add(currentMethod);
						}
					}
					else {
						tempOtherTypeMethods.add(currentMethod);
					}
				}
				else {
					tempSameTypeMethods.add(currentMethod);
				}
			}
		}

		// En este tercer filtro lo que hacemos es pasar todos estos tres ArrayList<Method> a tres array de metodos cada una
		Method[] otherMethods = tempOtherTypeMethods.toArray(new Method[tempOtherTypeMethods.size()]);
		Method[] collectionMethods = tempCollectionMethods.toArray(new Method[tempCollectionMethods.size()]);
		Method[] sameTypeMethods = tempSameTypeMethods.toArray(new Method[tempSameTypeMethods.size()]);

		// Callers read the result by position: 0 is other types, 1 is collections, 2 is
		// same-package types.
		result.add(otherMethods);
		result.add(collectionMethods);
		result.add(sameTypeMethods);

		return result;
	}

	/**
	 * @param currentObject Objeto java con los métodos
	 * @param methodName    Nombre del metodo
	 */
	public static Object invokeMethod(Object currentObject, String methodName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// An empty argument array looks up the public method with no parameters.
		Object[] argumento = {};
		return invokeMethod(currentObject, methodName, argumento);
	}

	/**
	 * @param currentObject Objeto java con los métodos
	 * @param methodName    Nombre del metodo
	 * @param params        Parametro del metodo
	 */
	public static Object invokeMethod(Object currentObject, String methodName, Object params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// A single argument that is itself a List or an Object[] is spread into several arguments
		// by the more specific overloads. It is not wrapped here.
		Object[] argumento = {params};
		return invokeMethod(currentObject, methodName, argumento);
	}

	/**
	 * @param currentObject Objeto java con los métodos
	 * @param methodName    Nombre del metodo
	 * @param params1       Primer parametro del metodo
	 * @param params2       Segundo parametro del metodo
	 */
	public static Object invokeMethod(Object currentObject, String methodName, Object params1, Object params2) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Object[] argumento = {params1, params2};
		return invokeMethod(currentObject, methodName, argumento);
	}

	/**
	 * @param currentObject Objeto java con los métodos
	 * @param methodName    Nombre del metodo
	 * @param params1       Primer parametro del metodo
	 * @param params2       Segundo parametro del metodo
	 * @param params3       Tercer parametro del metodo
	 */
	public static Object invokeMethod(Object currentObject, String methodName, Object params1, Object params2, Object params3) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Object[] argumento = {params1, params2, params3};
		return invokeMethod(currentObject, methodName, argumento);
	}

	public static Object invokeMethod(Object currentObject, String methodName, List currentList) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// A null list throws NullPointerException.
		Object[] params = new Object[currentList.size()];
		for (int i=0; i<params.length; i++) {
			params[i] = currentList.get(i);
		}
		return invokeMethod(currentObject, methodName, params);
	}

	public static Object invokeMethod(Object currentObject, String methodName, Object[] params) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return invokeMethod(currentObject, methodName, params, Reflection.MODE_GET_CLASS_PARAMETERS_WITHOUT_INHERITANCE);
	}

	/**
	 * Parameter types are derived from the runtime classes, and a null argument is looked up as
	 * Object. No mode produces int.class and the like, so methods with primitive parameters need
	 * the paramsClass overload.
	 */
	private static Object invokeMethod(Object currentObject, String methodName, Object[] params, int mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		int lengthParams = params.length;
		Class[] paramsClass = new Class[lengthParams];
		for (int i=0; i<paramsClass.length; i++) {
			Class currentClass = Object.class;
			if (params[i]!=null) {
				currentClass = params[i].getClass();
				switch (mode) {
					case Reflection.MODE_GET_CLASS_PARAMETERS_WITHOUT_INHERITANCE:
						break;
					case Reflection.MODE_GET_CLASS_PARAMETERS_WITH_INHERITANCE:
						Class originalClass = currentClass;
						// Mode 1 uses the direct superclass only, so Integer becomes Number and
						// ArrayList becomes AbstractList. Interface-typed parameters are never
						// matched this way.
						currentClass = params[i].getClass().getSuperclass();
						if (Object.class.equals(currentClass)) {
							currentClass = originalClass;
						}
						break;
					case Reflection.MODE_GET_CLASS_PARAMETERS_OBJECT:
						currentClass = Object.class;
						break;
				}
			}
			paramsClass[i] = currentClass;
		}
		return invokeMethod(currentObject, methodName, params, paramsClass, mode);
	}

	public static Object invokeMethod(Object currentObject, String methodName, Object[] params, Class[] paramsClass) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// When no method takes these classes, the retry rebuilds the classes from params, and the
		// paramsClass given here is dropped.
		return invokeMethod(currentObject, methodName, params, paramsClass, Reflection.MODE_GET_CLASS_PARAMETERS_WITHOUT_INHERITANCE);
	}

	private static Object invokeMethod(Object currentObject, String methodName, Object[] params, Class[] paramsClass, int mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Object result = null;
		try {
			// getMethod finds only public methods, inherited ones included.
			Method method = currentObject.getClass().getMethod(methodName, paramsClass);
			result = method.invoke(currentObject, params);
		}
		catch (InvocationTargetException ex) {
			// The method was found and ran; its own exception is not a reason to look again
			throw ex;
		}
		catch (Exception ex) {
			switch (mode) {
				case Reflection.MODE_GET_CLASS_PARAMETERS_WITHOUT_INHERITANCE:
					result = invokeMethod(currentObject, methodName, params, Reflection.MODE_GET_CLASS_PARAMETERS_WITH_INHERITANCE);
					break;
				case Reflection.MODE_GET_CLASS_PARAMETERS_WITH_INHERITANCE:
					result = invokeMethod(currentObject, methodName, params, Reflection.MODE_GET_CLASS_PARAMETERS_OBJECT);
					break;
				case Reflection.MODE_GET_CLASS_PARAMETERS_OBJECT:
					// Podemos llegar a probar con una clase padre e incluso con Object
					throw ex;
			}
		}
		return result;
	}

	/**
	 * A partir de un entidad extrae los setters en tres array.
	 *
	 * En los tres array se distinguen los metodos en funcion de los tipos de datos que se pasa por argumento:
	 * El primero almacena todos los metodos cuyo tipo de datos de argumento no es del mismo paquete que
	 * el objeto del que se parte, ni tampoco es del tipo Collection
	 * El segundo almacena los metodos de tipo Collection/List cuyo tipo generico es del mismo
	 * paquete de la clase del objeto del que se parte
	 * 
	 * El tercero de los array alamcena aquellos setter cuyo tipo de datos de argumento es del mismo
	 * paquete de la clase del objeto del que se parte
	 * 
	 * Los array se anyaden a un ArrayList que es el que se devuelve como resultado de la funcion
	 * 
	 */
	@SuppressWarnings({"unchecked"})
	public static ArrayList setEntityMethodArrays(Object currentObject) {
		ArrayList result = new ArrayList();

		ArrayList<Method> tempOtherTypeMethods = new ArrayList<Method>();
		ArrayList<Method> tempCollectionMethods = new ArrayList<Method>();
		ArrayList<Method> tempSameTypeMethods = new ArrayList<Method>();

		for (int count1=0; count1<currentObject.getClass().getMethods().length; count1++) {
			Method currentMethod = currentObject.getClass().getMethods()[count1];
			// Every public method whose name starts with "set" must take at least one parameter,
			// because [0] is read outside the try below. Only the first parameter is examined.
			if (currentMethod.getName().substring(0,3).equals("set")) {
				// Primer filtro: aqui lo unico que hago es agrupar los setter dentro de uno de estos tres array: otherMethods, collectionMethods y sameTypeMethods
				// Extraigo en este arrays otherMethods a todos los metodos que reciben un tipo diferente a la clase y que no son colecciones
				boolean isClassPackageEquals = false;
				// A primitive first parameter has no package. The exception is swallowed, and the
				// setter falls through to the first array.
				try {
					if (currentMethod.getParameterTypes()[0].getPackage().getName().equals(currentObject.getClass().getPackage().getName())) {
						isClassPackageEquals = true;
					}
				}
				catch (Exception ex) {
				}
				if (isClassPackageEquals) {
					tempSameTypeMethods.add(currentMethod);
				}
				else {
					if(currentMethod.getParameterTypes()[0].getName().equals("java.util.Collection") || currentMethod.getParameterTypes()[0].getName().equals("java.util.List")){
						// Segundo filtro: de las colecciones se quedan aquellas cuyo tipo generico
						// es del mismo paquete que la clase a la que pertenece esta entidad
						Type genericParameterType = currentMethod.getGenericParameterTypes()[0];
						if(genericParameterType instanceof ParameterizedType){
							ParameterizedType aType = (ParameterizedType) genericParameterType;
							Type[] parameterArgTypes = aType.getActualTypeArguments();
							for(Type parameterArgType : parameterArgTypes){
								try {
									Class typeArgumentClass = Class.forName(parameterArgType.toString().substring(parameterArgType.toString().lastIndexOf(" ")+1, parameterArgType.toString().length()));
									if (typeArgumentClass.getPackage().getName().equals(currentObject.getClass().getPackage().getName())) {
										tempCollectionMethods.add(currentMethod);
							        }
							    } catch (ClassNotFoundException ex) {
							        Logger.getLogger(Reflection.class.getName()).log(Level.SEVERE, null, ex);
							    }
							}
						}
						else {
							// No eran de tipo parametrizado, el nombre de los jodidos tipos/metodos es casual!!
							tempOtherTypeMethods.add(currentMethod);
						}
					}
					else{
						tempOtherTypeMethods.add(currentMethod);
					}
				}
			}
		}

		// En este tercer filtro lo que hacemos es pasar todos estos tres ArrayList<Method> a tres array de metodos cada una
		Method[] otherMethods = tempOtherTypeMethods.toArray(new Method[tempOtherTypeMethods.size()]);
		Method[] collectionMethods = tempCollectionMethods.toArray(new Method[tempCollectionMethods.size()]);
		Method[] sameTypeMethods = tempSameTypeMethods.toArray(new Method[tempSameTypeMethods.size()]);

		// The order matches getEntityMethodArrays: 0 is other types, 1 is collections, 2 is
		// same-package types.
		result.add(otherMethods);
		result.add(collectionMethods);
		result.add(sameTypeMethods);

		return result;
	}
}
