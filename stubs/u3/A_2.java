// Stand-in for the Cast framework's binder interface of its managers (u3.A_2); named in logs.
package u3;

public interface A_2 {
}
