/*
 * Empty class that declares no fields or methods of its own.
 */
package app.lifecycle;

public class Placeholder {
}
