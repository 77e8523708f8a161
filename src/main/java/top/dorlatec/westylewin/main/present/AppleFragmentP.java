/*
 * Presenter tied to ApplyFragment that adds no members beyond XPresent.
 */
package top.dorlatec.westylewin.main.present;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.westylewin.main.fragment.ApplyFragment;

public class AppleFragmentP extends XPresent<ApplyFragment> {

}
