/*
 * Checked exception that wraps another throwable and takes its message from it; the String
 * constructor leaves getCause returning null.
 */
package org.priletec;

public final class WrappedException extends Exception
{
    private Throwable cause;

    /**
     * cause must be non-null, since its message is read immediately.
     */
    public WrappedException(Throwable cause)
    {
        super(cause.getMessage());

        this.cause = cause;
    }

    public WrappedException(String msg)
    {
        super(msg);
    }

    @Override
    public final Throwable getCause()
    {
        return this.cause;
    }
}
