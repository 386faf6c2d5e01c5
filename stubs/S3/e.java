// Stand-in for UMP's form settings holder (S3.e) that the form loader factory receives.
package S3;

public final class e {
}
