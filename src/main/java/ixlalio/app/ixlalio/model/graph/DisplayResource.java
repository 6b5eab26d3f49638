/*
 * One entry of a node's display_resources list; src holds an image URL.
 */
package ixlalio.app.ixlalio.model.graph;

public class DisplayResource {

    private String src;

    public String getSrc() {
        return src;
    }
}
