// Stand-in for UMP's form source (S3.m_2), left by a consent info request when a form exists.
package S3;

public final class m_2 {
}
