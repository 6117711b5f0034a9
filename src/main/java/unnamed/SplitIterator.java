package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The pieces of a text between its separators, in order, empty pieces included.
 */
public final class SplitIterator implements Iterator<String> {
    private final String separator;

    private final String text;

    // Where the next piece starts, or -1 after the last one.
    private int start;

    public SplitIterator(TextSplitter splitter, CharSequence text) {
        this.separator = splitter.separator;
        this.text = text.toString();
    }

    @Override
    public boolean hasNext() {
        return start >= 0;
    }

    @Override
    public String next() {
        if (start < 0) {
            throw new NoSuchElementException();
        }
        int end = text.indexOf(separator, start);
        String piece = text.substring(start, end < 0 ? text.length() : end);
        start = end < 0 ? -1 : end + separator.length();
        return piece;
    }
}
