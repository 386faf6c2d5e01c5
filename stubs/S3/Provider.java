// Stand-in for the injection Provider interface inside UMP (get() is a_4()).
package S3;

public interface Provider {
    Object a_4();
}
