/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime, which is not
 * served. The program's bindings use no binding adapters, so the component declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
