/*
 * Inflates a gzip stream and returns its text read line by line, or null for a null stream or on
 * any IOException.
 */
package com.talletia.gzip;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class GzipText { 
	  public static String decompress(InputStream gzipInputStream){
		  return GzipText.decompress(gzipInputStream, null);
	  }
	  
	  /**
	   * A null encoding uses the platform default charset. An unsupported name throws
	   * UnsupportedEncodingException, which is an IOException, so the result is null. Line ends
	   * are normalized, so "a\nb" comes back as "a\r\nb\r\n", with a line end added even after the
	   * last line.
	   */
	  public static String decompress(InputStream gzipInputStream, String encoding){
		  String result = null;
		  if(gzipInputStream != null){
			  GZIPInputStream gzipInput = null;
			  try {
				  gzipInput = new GZIPInputStream(gzipInputStream);
				  InputStreamReader inputStreamReader;
				  if(encoding == null){
					  inputStreamReader = new InputStreamReader(gzipInput);
				  }else{
					  inputStreamReader = new InputStreamReader(gzipInput, encoding);
				  }
				  BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
			      StringBuffer stringBuffer = new StringBuffer();
			      String lineReader = null;
			      while ((lineReader = bufferedReader.readLine()) != null) {
			    	  stringBuffer.append(lineReader).append("\r\n");
			      }
			      inputStreamReader.close();
			      // Closing gzipInput also closes the caller's stream.
			      gzipInput.close();
		          result = stringBuffer.toString();
			  } catch (IOException e) {
				  e.printStackTrace();
			  } finally {
				  // Repeats the close for paths that threw before reaching it; a second close of
				  // the same GZIPInputStream does nothing.
				  if(gzipInput != null){
					  try {
						  gzipInput.close();
					  } catch (IOException e) {
						  e.printStackTrace();
					  }
				  }
			  }
		  }
		  
		  return result;
	  }
	  
}
