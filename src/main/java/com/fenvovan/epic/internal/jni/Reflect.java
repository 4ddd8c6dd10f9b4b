/*
 * Builds JNI-style signature strings for a class member given its name and argument count, using
 * reflection on public methods and constructors. Parameter and return types are mapped to
 * descriptors by convertParameterType. A success result is "0(" + parameters + ")" + return type,
 * where the leading "0" is NO_ERR. A failure result is a single error digit. Successful method
 * signatures are cached in methodSignatureCache, but constructor signatures are not, and main
 * exposes the lookups on the command line.
 */
package com.fenvovan.epic.internal.jni;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

public class Reflect
{
  /**
   * Shared across threads and filled only with successful method signatures, so a lookup that
   * fails repeats its reflection on every call.
   */
  public static final ConcurrentHashMap<MethodSignatureCacheKey, String> methodSignatureCache = new ConcurrentHashMap();

  public static final String VOID_TYPE = "V";
  public static final String BOOLEAN_TYPE = "Z";
  public static final String BYTE_TYPE = "B";
  public static final String CHAR_TYPE = "C";
  public static final String SHORT_TYPE = "S";
  public static final String INT_TYPE = "I";
  public static final String LONG_TYPE = "J";
  public static final String FLOAT_TYPE = "F";
  public static final String DOUBLE_TYPE = "D";
  /**
   * Error codes are returned as the whole result string, while NO_ERR only ever appears as the
   * first character of a successful signature.
   */
  public static final String NO_ERR = "0";
  public static final String CLASS_NOT_FOUND_ERR = "1";
  public static final String NO_CLASS_DEF_ERR = "2";
  public static final String NO_CONSTRUCTOR_ERR = "3";
  public static final String METHOD_NOT_FOUND_ERR = "4";
  public static final String ARGUMENT_LENGTH_ERR = "5";
  public static final String MODIFIER_ERR = "6";

  // Converts a class to its JNI type descriptor
  private static String convertParameterType(Class type)
  {
    String name = type.getName();
    String descriptor;
    if (type.isPrimitive())
    {
      if (name.equals("int")) {
        descriptor = INT_TYPE;
      }
      else if (name.equals("char")) {
        descriptor = CHAR_TYPE;
      }
      else if (name.equals("byte")) {
        descriptor = BYTE_TYPE;
      }
      else if (name.equals("boolean")) {
        descriptor = BOOLEAN_TYPE;
      }
      else if (name.equals("long")) {
        descriptor = LONG_TYPE;
      }
      else if (name.equals("short")) {
        descriptor = SHORT_TYPE;
      }
      else if (name.equals("float")) {
        descriptor = FLOAT_TYPE;
      }
      else {
        // The only primitive left at this point is void, which maps to "V".
        if (name.equals("double"))
          descriptor = DOUBLE_TYPE;
        else
          descriptor = VOID_TYPE;
      }
    }
    else
    {
      // For example, java.lang.String becomes "Ljava/lang/String;" below.
      descriptor = name.replace('.', '/');
      // Array class names such as "[I" or "[Ljava.lang.String;" are already descriptors once their
      // dots are replaced, so they are returned without the L...; wrapper.
      if (descriptor.startsWith("["))
      {
        return descriptor;
      }
      descriptor = "L" + descriptor + ";";
    }

    return descriptor;
  }

  private static String getMethodSignature(Class methodClass, String methodName, boolean isStatic, int argNumber)
  {
    MethodSignatureCacheKey key = new MethodSignatureCacheKey(methodClass, methodName, argNumber, isStatic);

    // A cache hit skips reflection completely.
    String cached = methodSignatureCache.get(key);

    if (cached != null)
    {
      return cached;
    }

    String parameters = "";

    boolean nameFound = false;
    boolean argCountMatched = false;
    Method[] methods;
    try
    {
      methods = methodClass.getMethods();
    }
    catch (Exception exception)
    {
      return METHOD_NOT_FOUND_ERR;
    }

    // The first method in getMethods order that passes every check wins, so among overloads with
    // the same argument count the choice follows that order.
    for (int j = 0; j < methods.length; j++)
    {
      Method method = methods[j];
      if (methodName.equals(method.getName()))
      {
        nameFound = true;
        Class[] parameterTypes = method.getParameterTypes();
        if (argNumber == parameterTypes.length)
        {
          argCountMatched = true;
          // argCountMatched is already set before this check, so a method skipped only for a
          // static mismatch leads to MODIFIER_ERR if nothing else matches.
          if (Modifier.isStatic(method.getModifiers()) != isStatic) {
            continue;
          }
          String returnType = convertParameterType(method.getReturnType());

          boolean valid = true;

          // Reset for each candidate so that parameter lists from skipped overloads do not
          // accumulate.
          parameters = "";
          for (int i = 0; i < parameterTypes.length; i++)
          {
            String parameterType = convertParameterType(parameterTypes[i]);

            parameters = parameters + parameterType;
          }
          if (valid) {
            Class declaringClass = method.getDeclaringClass();
            // Methods declared on an interface are skipped. If an interface is searched, every
            // count match is rejected here and the result falls through to MODIFIER_ERR.
            if ((declaringClass != null) && (!declaringClass.isInterface()))
            {
              // For example, int foo(String, long[]) gives "0(Ljava/lang/String;[J)I".
              String signature = "0(" + parameters + ")" + returnType;

              methodSignatureCache.put(key, signature);

              return signature;
            }
          }
        }
      }
    }

    // Error precedence: "4" means no method had the name, "5" means the name existed but no
    // overload had argNumber parameters, and "6" means a count matched but no candidate was
    // usable.
    String result = METHOD_NOT_FOUND_ERR;
    if (nameFound) {
      if (argCountMatched)
        result = MODIFIER_ERR;
      else
        result = ARGUMENT_LENGTH_ERR;
    }
    else
    result = METHOD_NOT_FOUND_ERR;

    return result;
  }

  public static String getConstructorSignature(String className, int argNumber)
  {
    String parameters = "";

    Class constructorClass = null;
    try
    {
      // Both Errors and Exceptions from loading map to "1" here, whereas getStaticSignature maps
      // Errors to "2".
      constructorClass = Class.forName(className);
    } catch (Error error) {
      return CLASS_NOT_FOUND_ERR;
    } catch (Exception exception) {
      return CLASS_NOT_FOUND_ERR;
    }

    Constructor[] constructors = null;
    Class[] parameterTypes = null;
    // Constructors are always described with a void return type.
    String returnType = VOID_TYPE;

    Constructor constructor = null;
    try
    {
      constructors = constructorClass.getConstructors();
    }
    catch (Exception exception)
    {
      return NO_CONSTRUCTOR_ERR;
    }

    // The first public constructor with argNumber parameters returns at once, so parameters only
    // ever collects one list; for example, (int, String) gives "0(ILjava/lang/String;)V".
    for (int i = 0; i < constructors.length; i++) {
      constructor = constructors[i];

      parameterTypes = constructor.getParameterTypes();

      if (argNumber == parameterTypes.length) {
        boolean valid = true;

        for (int j = 0; j < parameterTypes.length; j++)
        {
          String parameterType = convertParameterType(parameterTypes[j]);

          parameters = parameters + parameterType;
        }
        if (valid) {
          return "0(" + parameters + ")" + returnType;
        }
      }
    }

    // Returned both when the class has no public constructors and when none has the requested
    // count.
    return ARGUMENT_LENGTH_ERR;
  }

  public static String getInstanceSignature(Object object, String methodName, int argNumber)
  {
    Class objectClass = object.getClass();
    if (objectClass == null) {
      return CLASS_NOT_FOUND_ERR;
    }
    // Instance lookups search only non-static methods of the object's runtime class.
    return getMethodSignature(objectClass, methodName, false, argNumber);
  }

  public static String getStaticSignature(String className, String methodName, int argNumber)
  {
    Class staticClass = null;
    try
    {
      staticClass = Class.forName(className);
    } catch (Error error) {
      return NO_CLASS_DEF_ERR;
    } catch (Exception exception) {
      return CLASS_NOT_FOUND_ERR;
    }
    return getMethodSignature(staticClass, methodName, true, argNumber);
  }

  public static void main(String[] args)
  {
    String signature = "";

    // args[0] selects the lookup: "1" expects class, method and count, while "2" expects class and
    // count. Any other value prints "error". The result is printed as "signatures=" followed by
    // the string.
    if (args[0].equals("1")) {
      signature = getStaticSignature(args[1], args[2], Integer.parseInt(args[3]));
    }
    else if (args[0].equals("2")) {
      signature = getConstructorSignature(args[1], Integer.parseInt(args[2]));
    }
    else {
      System.out.println("error");
      return;
    }
    System.out.println("signatures=" + signature);
  }
}
