/*
 * Splits a byte or character stream into logical lines by properties-file rules and reuses lineBuf
 * across calls. readLogicalLine refills a buffer from inputStream when it is set, otherwise from
 * reader. pos and limit mark the unread part of that buffer between calls. Each byte becomes one
 * char without charset decoding. Callers read the line from lineBuf up to the returned length;
 * escape sequences stay in place.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

class LineReader {
    /**
     * Only the stream path is set up here; reader and charBuf stay null, so reads go to
     * inputStream.
     */
    public LineReader(PropertyStore props, InputStream in)
    {
        this.props = props;
        lineBuf = new char[1024];
        limit = 0;
        pos = 0;
        inputStream = in;
        byteBuf = new byte[8192];
    }

    // Reads one logical line into lineBuf, skipping blank and comment lines and
    // joining lines continued with a trailing backslash. Returns its length, or -1 at the end.
    int readLogicalLine()
        throws IOException
    {
        int lineOffset = 0;
        boolean skipWhiteSpace = true;
        boolean isCommentLine = false;
        boolean isNewLine = true;
        boolean appendedLineBegin = false;
        boolean precedingBackslash = false;
        boolean skipLF = false;
        do
        {
            // Refills once the buffer is used up. A read of zero or -1 ends input and returns the
            // partial line, unless it is a comment.
            if(pos >= limit)
            {
                if(inputStream != null)
                    limit = inputStream.read(byteBuf);
                else
                    limit = reader.read(charBuf);
                pos = 0;
                if(limit <= 0)
                    return ((lineOffset != 0) && !isCommentLine) ? lineOffset : -1;
            }
            char c;
            if(inputStream != null)
                c = (char)(0xff & byteBuf[pos++]);
            else
                c = charBuf[pos++];
            // After a continuation ending in CR, a following LF is part of the same line break and
            // is skipped.
            if(skipLF)
            {
                skipLF = false;
                if(c == '\n')
                    continue;
            }
            if(skipWhiteSpace)
            {
                if(c == ' ' || c == '\t' || c == '\f')
                    continue;
                // Blank lines are skipped only at a real line start. After a continuation, a line
                // break ends the line even if the continued part is empty.
                if(!appendedLineBegin && (c == '\n' || c == '\r'))
                    continue;
                skipWhiteSpace = false;
                appendedLineBegin = false;
            }
            if(isNewLine)
            {
                isNewLine = false;
                // # or ! as the first non-blank char marks a comment line. Its chars are still
                // stored, then dropped when the line ends.
                if(c == '#' || c == '!')
                {
                    isCommentLine = true;
                    continue;
                }
            }
            if(c != '\n' && c != '\r')
            {
                lineBuf[lineOffset++] = c;
                // Doubles the buffer, so 1024 becomes 2048. If doubling overflows to a negative
                // size, the size is capped at Integer.MAX_VALUE.
                if(lineOffset == lineBuf.length)
                {
                    int length = lineBuf.length * 2;
                    if(length < 0)
                        length = 0x7fffffff;
                    char temp[] = new char[length];
                    System.arraycopy(lineBuf, 0, temp, 0, lineBuf.length);
                    lineBuf = temp;
                }
                if(c == '\\')
                {
                    // Tracks the parity of a run of backslashes: one trailing backslash continues
                    // the line, while two cancel out and end it normally.
                    precedingBackslash = !precedingBackslash;
                    continue;
                }
                precedingBackslash = false;
                continue;
            }
            if(isCommentLine || lineOffset == 0)
            {
                isCommentLine = false;
                isNewLine = true;
                skipWhiteSpace = true;
                lineOffset = 0;
                continue;
            }
            // A line end at the buffer edge forces a refill here; if input ends, the line is
            // returned as it stands.
            if(pos >= limit)
            {
                if(inputStream != null)
                    limit = inputStream.read(byteBuf);
                else
                    limit = reader.read(charBuf);
                pos = 0;
                if(limit <= 0)
                    return lineOffset;
            }
            if(precedingBackslash)
            {
                // Continuation line: drop the backslash and keep reading
                lineOffset--;
                // A CR sets skipLF, so a CRLF pair counts as a single break.
                skipLF = c == '\r';
                skipWhiteSpace = true;
                appendedLineBegin = true;
                precedingBackslash = false;
                continue;
            }
            // A line end without a continuation completes the line; pos stays just past the
            // terminator for the next call.
            break;
        } while(true);
        return lineOffset;
    }

    /**
     * inputStream is used whenever it is non-null, even if reader is also set.
     */
    java.io.InputStream inputStream;
    java.io.Reader reader;
    char lineBuf[];
    byte byteBuf[];
    char charBuf[];
    int limit;
    int pos;
    final PropertyStore props;
}
