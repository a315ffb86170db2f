/*
 * Data holder for a module's name, its initializer class name and a list of dependency strings
 * that defaults to empty.
 */
package co.brimevio.plus.init

class ModuleDescriptor(
        val name: String,
        val initializerClass: String,
        val dependencies: List<String> = emptyList()
)
