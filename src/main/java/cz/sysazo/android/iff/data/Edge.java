/*
 * Holds one node parsed from an edge object.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class Edge implements Serializable {
    Node node;
}
