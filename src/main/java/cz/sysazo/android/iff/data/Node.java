/*
 * Holds the text of one caption node.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class Node implements Serializable {
    String text;
}
