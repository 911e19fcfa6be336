/*
 * Abstract base that implements HandlerContract and declares no members of its own.
 */
package unnamed;

public abstract class BaseHandler implements HandlerContract {}
