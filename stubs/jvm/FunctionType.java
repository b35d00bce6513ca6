// Stands for kotlin.reflect.KFunction, as the project's member references implement it.
package jvm;

import kotlin.reflect.KFunction;

public interface FunctionType extends KFunction {
}
