// Stand-in for the editor program: routes each native call to the stand-in's Java code.
package editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.Type;

/**
 * A native of the library class a.b.FooImpl (or a.b.Foo) is answered by the public static method
 * of the same name and parameter types in a class FooNatives of one of the stand-in's parts,
 * tried in the order of PARTS. A native with no answer fails with UnsatisfiedLinkError naming
 * itself.
 */
public final class Bridge {

  /** The packages of the stand-in's parts: documents, events, tables, CMS, windows, Acl. */
  private static final String[] PARTS = { "editor", "editor.events", "editor.table", "editor.cms", "editor.ui", "editor.acl" };

  private static final Map<String, Method> methods = new ConcurrentHashMap<>();

  private Bridge() {
  }

  public static Object call(String owner, String name, String descriptor, Object[] args) throws Throwable {
    Method method = methods.computeIfAbsent(owner + '.' + name + descriptor, k -> find(owner, name, descriptor));
    try {
      return method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  private static Method find(String owner, String name, String descriptor) {
    String simple = owner.substring(owner.lastIndexOf('/') + 1);
    if (simple.endsWith("Impl"))
      simple = simple.substring(0, simple.length() - 4);
    try {
      Class<?> library = Class.forName(owner.replace('/', '.'), false, Bridge.class.getClassLoader());
      Type[] types = Type.getArgumentTypes(descriptor);
      Class<?>[] parameters = new Class<?>[types.length];
      for (int i = 0; i < types.length; i++)
        parameters[i] = type(types[i], library.getClassLoader());
      for (String part : PARTS) {
        try {
          return Class.forName(part + "." + simple + "Natives").getMethod(name, parameters);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
          // not this part's
        }
      }
    } catch (ClassNotFoundException e) {
      // a parameter type the library does not have
    }
    throw new UnsatisfiedLinkError("the editor stand-in has no native "
        + owner.replace('/', '.') + "." + name + descriptor);
  }

  private static Class<?> type(Type type, ClassLoader loader) throws ClassNotFoundException {
    switch (type.getSort()) {
      case Type.BOOLEAN: return boolean.class;
      case Type.CHAR: return char.class;
      case Type.BYTE: return byte.class;
      case Type.SHORT: return short.class;
      case Type.INT: return int.class;
      case Type.LONG: return long.class;
      case Type.FLOAT: return float.class;
      case Type.DOUBLE: return double.class;
      default: return Class.forName(type.getDescriptor().startsWith("[")
          ? type.getDescriptor().replace('/', '.') : type.getClassName(), false, loader);
    }
  }
}
