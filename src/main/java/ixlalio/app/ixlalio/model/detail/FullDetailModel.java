package ixlalio.app.ixlalio.model.detail;

/**
 * Result type of an APIServices call; no field of it is read yet.
 */
public class FullDetailModel {
}
