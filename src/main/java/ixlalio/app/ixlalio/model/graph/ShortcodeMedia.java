/*
 * Extends Node, so a single-item post carries its own id, type and media URLs directly.
 */
package ixlalio.app.ixlalio.model.graph;

/**
 * The post itself. A post with several items lists them in edge_sidecar_to_children.
 */
public class ShortcodeMedia extends Node {

    private EdgeSidecarToChildren edge_sidecar_to_children;

    public EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }
}
