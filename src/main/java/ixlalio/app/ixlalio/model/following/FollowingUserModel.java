package ixlalio.app.ixlalio.model.following;

/**
 * Result type of an APIServices call; no field of it is read yet.
 */
public class FollowingUserModel {
}
