package ixlalio.app.ixlalio.model.timeline;

/**
 * Result type of an APIServices call; no field of it is read yet.
 */
public class TimelineModel {
}
