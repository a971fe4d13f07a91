/*
 * Holds the edge array parsed by EdgeListParser.
 */
package cz.sysazo.android.iff.data;

import java.io.Serializable;

public class EdgeList implements Serializable {
    Edge[] edges;
}
