/*
 * Top level of the post JSON, read as graphql and then shortcode_media.
 */
package ixlalio.app.ixlalio.model.graph;

/**
 * A post's JSON, as fetched with "?__a=1". Field names follow the JSON keys.
 */
public class ResponseModel {

    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }
}
