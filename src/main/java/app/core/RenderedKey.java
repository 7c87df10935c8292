/*
 * Wraps an IndentedRootNode as a Renderable whose identity is its rendered text. Equality and
 * hashing both use render() output, so any two Renderables that render to the same string are
 * equal, and every call renders again.
 */
package app.core;

public final class RenderedKey implements Renderable {
    public IndentedRootNode source;

    public RenderedKey(IndentedRootNode source, ConfigParseOptions options) {
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Renderable) {
            Renderable otherRenderable = (Renderable) other;
            String render = this.render();
            String otherRender = otherRenderable.render();
            return render.equals(otherRender);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.render().hashCode();
    }

    @Override
    public String render() {
        return this.source.render();
    }
}
