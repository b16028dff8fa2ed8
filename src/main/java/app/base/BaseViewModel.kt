/*
 * ViewModel base that gives subclasses their runtime class's simple name as a tag.
 */
package app.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

	protected val tag = javaClass.simpleName

}
