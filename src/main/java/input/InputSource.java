package input;

import app.network.request.Request;

/**
 * A source that takes an input I and answers an O: the Request shape under the name ProfileRepository uses.
 */
public interface InputSource<I, O> extends Request<I, O> {
}
