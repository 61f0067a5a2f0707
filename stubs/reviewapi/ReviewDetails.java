// Stand-in for the Play client's review info.
package reviewapi;

public abstract class ReviewDetails {
}
