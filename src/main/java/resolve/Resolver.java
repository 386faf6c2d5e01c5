/*
 * Subclasses receive the stream and the callback in resolve and report the outcome through the
 * callback.
 */
package resolve;

import callback.ResolveCallback;

import model.StreamSource;

/**
 * Base of the stream resolvers: holds the stream being resolved and the callback that hears the
 * outcome, which the resolver's tasks read when they finish.
 */
public abstract class Resolver {
    public Object stream;
    public Object callback;

    public Resolver(int kind, int attempt) {
    }

    public abstract void resolve(StreamSource stream, ResolveCallback callback);
}
