/*
 * Unchecked exception with no message or cause, identified only by its type.
 */
package com.garmetra.asbarcode;

public class CameraStateException extends RuntimeException 
{
  public CameraStateException()  
  {
  }
}
