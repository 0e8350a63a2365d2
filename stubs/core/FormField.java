// Stand-in for the host's form field: a name and a value sent to the payments server.
package core;

public class FormField {
    public final String name;
    public final Object value;

    public FormField(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
