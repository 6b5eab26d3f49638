/*
 * Wraps one child node of the edges list in edge_sidecar_to_children.
 */
package ixlalio.app.ixlalio.model.graph;

public class Edge {

    private Node node;

    public Node getNode() {
        return node;
    }
}
