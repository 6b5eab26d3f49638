/*
 * Holds the edges list, one edge per item of a multi-item post.
 */
package ixlalio.app.ixlalio.model.graph;

import java.util.List;

public class EdgeSidecarToChildren {

    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }
}
