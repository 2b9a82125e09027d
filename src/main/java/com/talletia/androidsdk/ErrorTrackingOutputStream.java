/*
 * Forwards every write, flush and close to the wrapped stream but swallows its IOException and
 * records it in the owning Editor's hasErrors flag instead. Callers can therefore write without
 * handling exceptions, and a failure stays visible through that flag.
 */
package com.talletia.androidsdk;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class ErrorTrackingOutputStream extends FilterOutputStream {
  final Editor owner;

  ErrorTrackingOutputStream(Editor editor, OutputStream out) {
    super(out);
	owner = editor;
  }

  @Override 
  public void close() {
    try {
      out.close();
    } catch (IOException e) {
      owner.hasErrors = true;
    }
  }

  @Override 
  public void flush() {
    try {
      out.flush();
    } catch (IOException e) {
      owner.hasErrors = true;
    }
  }

  @Override 
  public void write(int oneByte) {
    try {
      out.write(oneByte);
    } catch (IOException e) {
      owner.hasErrors = true;
    }
  }

  @Override 
  public void write(byte[] buffer, int offset, int length) {
    try {
      out.write(buffer, offset, length);
    } catch (IOException e) {
      owner.hasErrors = true;
    }
  }
}
