package resolve;

import callback.ResolveCallback;

import model.StreamSource;

/**
 * Base of the stream resolvers: holds the stream being resolved and the callback that hears the
 * outcome, which the resolver's tasks read when they finish.
 */
public abstract class Resolver {
    public final int kind;
    public final int attempt;
    public Object stream;
    public Object callback;

    public Resolver(int kind, int attempt) {
        this.kind = kind;
        this.attempt = attempt;
    }

    public abstract void resolve(StreamSource stream, ResolveCallback callback);
}
