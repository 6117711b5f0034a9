/*
 * Declares producing an iterator over a text split by a splitter.
 */
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterate(TextSplitter splitter, CharSequence text);
}
