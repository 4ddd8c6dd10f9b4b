/*
 * Checks the signature strings Reflect builds for a static method, a constructor and an instance
 * method, found by class name and argument count, and the error codes it returns instead of a
 * signature. After the leading character, each expected string is a JVM method descriptor.
 */
package com.fenvovan.epic.internal.jni;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReflectTest {

  /**
   * Fixture whose declared parameter and return types the expected descriptors spell out.
   */
  public static class Sample {
    public Sample(long id, String[] names) {
    }

    public int[] pick(char c, double d) {
      return null;
    }

    public static boolean check(byte b, float f, short s) {
      return true;
    }
  }

  @Test
  public void signaturesOfStaticMethodConstructorAndInstanceMethod() {
    // The argument count picks the one-argument overload of parseInt.
    assertEquals("0(Ljava/lang/String;)I", Reflect.getStaticSignature("java.lang.Integer", "parseInt", 1));
    assertEquals("0(BFS)Z", Reflect.getStaticSignature(Sample.class.getName(), "check", 3));
    assertEquals("0(J[Ljava/lang/String;)V", Reflect.getConstructorSignature(Sample.class.getName(), 2));
    assertEquals("0(CD)[I", Reflect.getInstanceSignature(new Sample(0, null), "pick", 2));
  }

  @Test
  public void errorCodes() {
    assertEquals(Reflect.CLASS_NOT_FOUND_ERR, Reflect.getStaticSignature("no.such.Type", "x", 0));
    assertEquals(Reflect.CLASS_NOT_FOUND_ERR, Reflect.getConstructorSignature("no.such.Type", 0));
    assertEquals(Reflect.ARGUMENT_LENGTH_ERR, Reflect.getConstructorSignature(Sample.class.getName(), 1));
    assertEquals(Reflect.METHOD_NOT_FOUND_ERR, Reflect.getStaticSignature(Sample.class.getName(), "missing", 0));
    assertEquals(Reflect.ARGUMENT_LENGTH_ERR, Reflect.getStaticSignature(Sample.class.getName(), "check", 1));
    // A static lookup of the instance method pick and an instance lookup of the static check both
    // give MODIFIER_ERR.
    assertEquals(Reflect.MODIFIER_ERR, Reflect.getStaticSignature(Sample.class.getName(), "pick", 2));
    assertEquals(Reflect.MODIFIER_ERR, Reflect.getInstanceSignature(new Sample(0, null), "check", 3));
  }
}
