package ixlalio.app.ixlalio.model.story;

/**
 * Result type of an APIServices call; no field of it is read yet.
 */
public class StoryModel {
}
