/*
 * Empty serializable type with two type parameters and no fields or methods.
 */
package app.types;

import java.io.Serializable;

public class TypePair<SOURCE, TARGET> implements Serializable {
}
