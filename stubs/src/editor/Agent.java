// Stand-in for the editor program: the Java agent that binds the library's natives to it.
package editor;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

/**
 * When a class of the library loads, gives each of its native methods a body that hands the
 * class, the method and the arguments to Bridge.call and returns its answer.
 */
public class Agent implements ClassFileTransformer {

  private static final Type BRIDGE = Type.getType(Bridge.class);
  private static final Method CALL = Method.getMethod("Object call(String, String, String, Object[])");

  public static void premain(String options, Instrumentation instrumentation) {
    instrumentation.addTransformer(new Agent());
  }

  public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
      ProtectionDomain domain, byte[] bytes) {
    if (className == null || !className.startsWith("com/fenvovan/epic/"))
      return null;
    ClassReader reader = new ClassReader(bytes);
    ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
    reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
      public MethodVisitor visitMethod(int access, String name, String descriptor,
          String signature, String[] exceptions) {
        if ((access & Opcodes.ACC_NATIVE) == 0)
          return super.visitMethod(access, name, descriptor, signature, exceptions);
        int bodied = access & ~Opcodes.ACC_NATIVE;
        GeneratorAdapter body = new GeneratorAdapter(
            super.visitMethod(bodied, name, descriptor, signature, exceptions), bodied, name, descriptor);
        body.visitCode();
        body.push(className);
        body.push(name);
        body.push(descriptor);
        body.loadArgArray();
        body.invokeStatic(BRIDGE, CALL);
        Type result = Type.getReturnType(descriptor);
        if (result == Type.VOID_TYPE)
          body.pop();
        else
          body.unbox(result);
        body.returnValue();
        body.endMethod();
        return null;
      }
    }, 0);
    return writer.toByteArray();
  }
}
