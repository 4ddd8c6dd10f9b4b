/*
 * Map key for the method-signature cache that identifies a lookup by class, method name, argument
 * count and static flag; equals and hashCode both use all four fields.
 */
package com.fenvovan.epic.internal.jni;

public class MethodSignatureCacheKey
{
  Class methodClass;
  String methodName;
  int argNumber;
  boolean isStatic = false;

  public MethodSignatureCacheKey(Class methodClass, String methodName, int argNumber, boolean isStatic)
  {
    this.methodClass = methodClass;
    this.methodName = methodName;
    this.argNumber = argNumber;
    this.isStatic = isStatic;
  }

  public boolean equals(Object object)
  {
    if ((object != null) && ((object instanceof MethodSignatureCacheKey)))
    {
      MethodSignatureCacheKey other = (MethodSignatureCacheKey)object;
      return (other.methodClass.equals(this.methodClass)) && (this.methodName.equals(other.methodName)) && (this.argNumber == other.argNumber) && (other.isStatic == this.isStatic);
    }

    return false;
  }

  public int hashCode()
  {
    // For example, a class whose hashCode is 123 with "foo", 2 and false gives "123|foo|2|false".
    // Equal keys build equal strings, so the hash stays consistent with equals.
    String keyString = String.valueOf(this.methodClass.hashCode()) + "|" + this.methodName + "|" + this.argNumber + "|" + String.valueOf(this.isStatic);

    return keyString.hashCode();
  }
}
