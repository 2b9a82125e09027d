package com.zenbevex.useetv.model;

/** A TV column: first is its code, second its name. */
public class ErrorInfo
{
  private String first;
  private String second;

  public String getFirst()
  {
    return this.first;
  }

  public void setFirst(String first)
  {
    this.first = first;
  }

  public String getSecond()
  {
    return this.second;
  }

  public void setSecond(String second)
  {
    this.second = second;
  }
}
