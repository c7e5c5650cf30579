/*
 * Creates a BackendInterface from a base URL; BackendFactory implements it.
 */
package ai.art.image.generator.avatar.backend

interface BackendFactoryInterface {

    fun create(url: String): BackendInterface
}
