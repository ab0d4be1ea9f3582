// Stand-in for the unserved androidx data binding runtime (androidx.databinding:databinding-runtime).
package androidx.databinding;

/**
 * Handed through to every binding. The project's bindings take no adapters from a component, so
 * it has no members.
 */
public interface DataBindingComponent {
}
